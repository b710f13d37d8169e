/*
 * Groups the app's constants in nested objects: the server base URL (the microtalk.base.url system
 * property overrides it), page size, notification type strings, result codes passed to callbacks,
 * preference file and key names, button codes and Intent extra keys.
 */
package com.privetra.microtalk.config

object Config {

    object NETWORK {
        val BASE_URL = System.getProperty("microtalk.base.url") ?: "https://www.app-server.example/api/"
    }

    object PAGE {
        val PAGESIZE = 10
    }

    object NOTIFICATIOIN {
        val TYPE_REPLY = "reply"
        val TYPE_FOLLOW = "follow"
    }

    object RESP {
        val OK = 0
        var ERROR = 1
        var NO_MORE = 2
    }

    object SHAREDATA {
        /**
         * NAME is both the preferences file that ShareData opens and the key under which MicroTalk
         * stores the user's name.
         */
        val NAME = "micro_talk_sp_name"
        val USER = "micro_talk_user"
        val HEADIMG = "micro_talk_headimg"
        val APPID = "micro_talk_appid"
    }

    object BUTTON {
        val CONFIRM = 0
        var CANCEL = 1
    }

    object INTENT {
        val TOPIC_DATA = "topic_data"
        val REPLY_DATA = "reply_data"
        val USER_DATA = "user_data"
        val TOPIC_VISIBILITY = "topic_visibility"
    }

}
