/*
 * Reads the signed-in user's id, head image and app id from ShareData, and sends user lookups and
 * name searches through UserService. Each request runs on the IO scheduler and is observed on the
 * main thread. There, the returned string is parsed with fastjson into a response object, and the
 * callback gets its status and data. When the stream signals an error, the callback gets
 * Config.RESP.ERROR and null instead.
 */
package com.privetra.microtalk.repository

import android.text.TextUtils
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.FindUserResp
import com.privetra.microtalk.http.resp.SearchUserResp
import com.privetra.microtalk.http.service.UserService
import com.privetra.microtalk.model.User
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object UserRepo {
    fun userId() = ShareData.get(Config.SHAREDATA.USER)
    fun headImg() = ShareData.get(Config.SHAREDATA.HEADIMG)
    fun appId() = ShareData.get(Config.SHAREDATA.APPID)
    /**
     * Sets only user_id and head_img from the stored values, so every other User field keeps
     * whatever User() gives it.
     */
    fun defaultUser(): User {
        val user = User()
        user.user_id = userId()
        user.head_img = headImg()
        return user
    }

    /**
     * Sends both the caller's id and the id being looked up, while findSelfInfo calls the
     * one-argument overload of findUserByUserId.
     */
    fun findUserInfo(user_id: String,query_user_id:String, callback: (Int, User?) -> Unit){
        RetrofitManager.instance.create(UserService::class.java)
            .findUserByUserId(user_id,query_user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val respJson = JSONObject.parseObject(it,FindUserResp::class.java)
                callback(respJson.status,respJson.data)
            },{
                LogUtils.d("throwable => ${it.stackTrace}")
                callback(Config.RESP.ERROR,null)
            })
    }
    fun findSelfInfo(user_id:String,callback:(Int,User?) -> Unit) {
        RetrofitManager.instance.create(UserService::class.java)
            .findUserByUserId(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val respJson = JSONObject.parseObject(it,FindUserResp::class.java)
                callback(respJson.status,respJson.data)
            },{
                LogUtils.d("throwable => ${it.stackTrace}")
                callback(Config.RESP.ERROR,null)
            })
    }

    /**
     * page and pageSize go to the service unchanged, and the callback receives the user list from
     * SearchUserResp.
     */
    fun findUserByName(value:String,app_id:String,page:Int,pageSize:Int,callback:(Int,ArrayList<User>?) -> Unit) {
        RetrofitManager.instance.create(UserService::class.java)
            .findUserByName(value,app_id,page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val respJson = JSONObject.parseObject(it, SearchUserResp::class.java)
                callback(respJson.status,respJson.data)
            },{
                LogUtils.d("throwable => ${it.stackTrace}")
                callback(Config.RESP.ERROR,null)
            })
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either kind of missing stored id counts as
     * logged out.
     */
    fun isLogin() = !TextUtils.isEmpty(userId())
}
