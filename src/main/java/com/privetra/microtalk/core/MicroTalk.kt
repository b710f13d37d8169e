/*
 * Holds process-wide state: a weak Context that ShareData reads preferences through, the app id, a
 * login callback, a cached progress dialog and a dialog-showing flag. init(context, appId) must
 * run before any ShareData call, because contextWrapper is lateinit and ShareData dereferences it.
 * The profile init stores the user's fields in preferences. When id, name and avatar are all
 * present, it also logs in through AccountService and posts UserLoginEvent on success. logout
 * blanks those fields and posts UserLogoutEvent, and isInit reports whether an id and name are
 * stored.
 */
package com.privetra.microtalk.core

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.eventbus.UserLoginEvent
import com.privetra.microtalk.eventbus.UserLogoutEvent
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.service.AccountService
import com.privetra.microtalk.view.dialog.ProgressDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

object MicroTalk{

    /**
     * Held weakly so it does not keep the Context alive; once the Context is collected, ShareData
     * writes are skipped and its reads throw.
     */
    lateinit var contextWrapper: WeakReference<Context>
    var appId = 0
    var loginCallback: LoginCallback? = null

    fun init(context: Context, appId: Int) {
        this.contextWrapper = WeakReference(context)
        this.appId = appId
    }

    fun registerLoginCallback(callback: LoginCallback?){
        this.loginCallback = callback
        // Every registration, including a null one, resets the dialog flag to false.
        dialogShowing = false
    }

    /**
     * Stores whichever profile fields are present, then logs in at the server and reports the
     * login's result to buildCallback. appId is the value from init(context, appId), or 0 if that
     * has not run.
     */
    fun init(user_id: String?, name: String?, sex: Int, headImg: String?, locale: String?, tips: String?, back_wall: String?, showId: String?, buildCallback: BuildCallback? = null) {
        val accountService = RetrofitManager.instance.create(AccountService::class.java)
        loginCallback?.let {
            this.loginCallback = it
        }
        // TextUtils.isEmpty is true for both null and "", so a blank id leaves any stored one in
        // place. Name and headImg are stored whenever they are non-null, even if empty.
        if(!TextUtils.isEmpty(user_id)){
            ShareData.put(Config.SHAREDATA.USER, user_id!!)
        }
        name?.let {
            ShareData.put(Config.SHAREDATA.NAME, it)
        }
        headImg?.let {
            ShareData.put(Config.SHAREDATA.HEADIMG, it)
        }
        // Written on every call as text, so an appId of 42 is stored as "42".
        ShareData.put(Config.SHAREDATA.APPID, appId.toString())
        // Only log in at the server once id, name and avatar are all known
        if(!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(headImg)){
            // The request runs on the IO scheduler and its result arrives on the main thread, so
            // buildCallback may update views.
            accountService.login(user_id!!, name!!, sex, headImg!!, locale, tips, back_wall, showId, appId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        EventBus.getDefault().post(UserLoginEvent())
                        buildCallback?.onResult(Config.RESP.OK, it)
                    }, {
                        // On failure the callback gets RESP.ERROR and the throwable's toString
                        // instead of the response.
                        buildCallback?.onResult(Config.RESP.ERROR, it.toString())
                    })
        }
    }

    /**
     * The avatar is not checked, so this can return true even when init skipped the server login
     * because headImg was empty.
     */
    fun isInit(): Boolean{
        if(TextUtils.isEmpty(ShareData.get(Config.SHAREDATA.USER))){
            return false
        }
        if(TextUtils.isEmpty(ShareData.get(Config.SHAREDATA.NAME))){
            return false
        }
        return true
    }

    fun logout(){
        // Writes empty strings, which isInit treats as absent; the stored APPID is kept.
        ShareData.put(Config.SHAREDATA.USER, "")
        ShareData.put(Config.SHAREDATA.NAME, "")
        ShareData.put(Config.SHAREDATA.HEADIMG, "")
        EventBus.getDefault().post(UserLogoutEvent())
    }

    fun triggerLogin() {
        // Does nothing when no callback is registered.
        loginCallback?.onResult()
    }

    fun notifyLogin() {
        EventBus.getDefault().post(UserLoginEvent())
    }

    var progressDialog: ProgressDialog? = null

    /**
     * The dialog built for an Activity is reused for it until closeProgress clears it; another
     * Activity gets a dialog of its own.
     */
    fun showProgress(context: Activity) {
        if (progressDialog == null || progressDialog!!.ctx != context) {
            progressDialog = ProgressDialog.createDialog(context)
        }
        // show() runs on every call, including when the cached dialog is already visible.
        progressDialog!!.show()
    }

    fun closeProgress() {
        progressDialog?.dismiss()
        // Clearing the reference makes the next showProgress build a new dialog.
        progressDialog = null
    }

    /**
     * Read and written only through the accessors below and reset by registerLoginCallback.
     */
    private var dialogShowing = false

    fun isDialogShowing() = dialogShowing

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }
}
