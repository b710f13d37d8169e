/*
 * Reads and writes string, int and long values in the private preferences file named by
 * Config.SHAREDATA.NAME, fetching the preferences through MicroTalk's weak Context on every call.
 * Writers use commit, so they block until the value is saved. They do nothing when the Context is
 * gone. Readers force-unwrap the preferences, so they throw if the Context was collected or
 * contextWrapper was never set.
 */
package com.privetra.microtalk.database

import android.content.Context

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk

object ShareData{

    fun put(key:String,value:String){
        val sp = MicroTalk.contextWrapper.get()
                ?.getSharedPreferences(Config.SHAREDATA.NAME,Context.MODE_PRIVATE)
        var editor = sp?.edit()
        editor?.putString(key, value)
        editor?.commit()
    }

    fun putInt(key:String,value:Int){
        val sp = MicroTalk.contextWrapper.get()
                ?.getSharedPreferences(Config.SHAREDATA.NAME,Context.MODE_PRIVATE)
        var editor = sp?.edit()
        editor?.putInt(key, value)
        editor?.commit()
    }

    fun putLong(key: String, value:Long){
        val sp = MicroTalk.contextWrapper.get()
                ?.getSharedPreferences(Config.SHAREDATA.NAME,Context.MODE_PRIVATE)
        var editor = sp?.edit()
        editor?.putLong(key, value)
        editor?.commit()
    }

    fun getLong(key: String): Long{
        val sp = MicroTalk.contextWrapper.get()
                ?.getSharedPreferences(Config.SHAREDATA.NAME,Context.MODE_PRIVATE)
        // A missing key reads as 0.
        return sp!!.getLong(key, 0)
    }

    operator fun get(key:String):String{
        val sp = MicroTalk.contextWrapper.get()
                ?.getSharedPreferences(Config.SHAREDATA.NAME,Context.MODE_PRIVATE)
        // A missing key reads as "", which MicroTalk.isInit treats the same as a blank value.
        return sp!!.getString(key, "")!!
    }

    fun getInt(key:String,def:Int):Int{
        val sp = MicroTalk.contextWrapper.get()
                ?.getSharedPreferences(Config.SHAREDATA.NAME,Context.MODE_PRIVATE)
        // def is returned when the key has never been written.
        return sp!!.getInt(key, def)
    }
}
