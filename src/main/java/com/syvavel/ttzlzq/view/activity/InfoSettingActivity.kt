/*
 * Shows the cached user's avatar, nickname, sex, birthday and region, and lets the user change the
 * last three through pickers. Each picker callback gives save one field name and value. save sends
 * that field with the user id as multipart parts. On an OK reply the returned user replaces the
 * cached one, other screens get a RefreshUserEvent, and refresh redraws the views. The views are
 * drawn from DbManager's cached user, not from the picker's value.
 */
package com.syvavel.ttzlzq.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.privetra.microtalk.glide.RoundConerFactory
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.ModifyUserResp
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.utils.ToastUtils
import com.syvavel.ttzlzq.view.custom.CommonTitleView
import com.syvavel.ttzlzq.view.dialog.DateSelectDialog
import com.syvavel.ttzlzq.view.dialog.SexChooseDialog
import com.syvavel.ttzlzq.view.dialog.ZoomPopupDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Profile settings: sex, birthday and region, each saved at once with account/modifyUser.
 */
class InfoSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_setting)
        // The content view is the anchor the date and region pop-ups are shown over.
        val root = findViewById<View>(android.R.id.content)
        findViewById<CommonTitleView>(R.id.titleview).apply {
            setTitle("个人资料")
            setTitleColor(R.color.black)
            setCLickListener({ finish() }, null)
        }
        findViewById<View>(R.id.sex_layout).setOnClickListener {
            // When changed is false the user kept the same choice, so nothing is sent. Sex is sent
            // as its number, the same value refresh reads (0 shows as 男).
            SexChooseDialog().show(this, { changed, sex -> if (changed) save("sex", sex.toString()) }, 0)
        }
        findViewById<View>(R.id.birthday_layout).setOnClickListener {
            // Month and day are zero-padded, e.g. year "1990", month "3", day "7" become
            // 1990-03-07; the cached birthday goes in as the starting value.
            DateSelectDialog(this, root, { year, month, day ->
                save("birthday", String.format("%s-%02d-%02d", year, month.toInt(), day.toInt()))
            }, DbManager.INSTANCE?.cacheUser?.birthday).show()
        }
        findViewById<View>(R.id.area_layout).setOnClickListener {
            // The region is stored as province, city and area joined by single spaces; the
            // callback's fourth value is ignored.
            ZoomPopupDialog(this, root, "") { province, city, area, _ -> save("locale", "$province $city $area") }.show()
        }
        // The views are drawn once here; later redraws follow a successful save.
        refresh()
    }

    private fun refresh() {
        // With no cached user the views keep their layout defaults.
        val user = DbManager.INSTANCE?.cacheUser ?: return
        val head = findViewById<ImageView>(R.id.head_img)
        if (TextUtils.isEmpty(user.head_img)) {
            // Without an avatar URL a default picture stands in by sex: 0 gives the male picture,
            // any other value the female one.
            Glide.with(this).load(if (user.sex == 0) R.drawable.default_man else R.drawable.default_woman)
                .apply(RoundConerFactory.getRoundOptions(this)).into(head)
        } else {
            Glide.with(this).load(user.head_img).apply(RoundConerFactory.getRoundOptions(this)).into(head)
        }
        findViewById<TextView>(R.id.nick_name).text = user.user_name
        findViewById<TextView>(R.id.sex_text).text = if (user.sex == 0) "男" else "女"
        // Only null shows 未设置; an empty string shows an empty field.
        findViewById<TextView>(R.id.birthday_text).text = user.birthday ?: "未设置"
        findViewById<TextView>(R.id.area_text).text = user.locale ?: "未设置"
    }

    private fun save(key: String, value: String) {
        val user = DbManager.INSTANCE?.cacheUser ?: return
        val params = HashMap<String, RequestBody>()
        // Both parts are form parts; userId names whose profile changes and key names the one
        // field changed, so each save updates a single field.
        params["userId"] = RequestBody.create(MediaType.parse("multipart/form-data"), user.user_id)
        params[key] = RequestBody.create(MediaType.parse("multipart/form-data"), value)
        // The request and the JSON parse in map run on the io thread; only the result handling,
        // which touches views, runs on the main thread.
        RetrofitManager.instance.create(UserService::class.java).modifyUser(params)
            .subscribeOn(Schedulers.io())
            .map { JSONObject.parseObject(it.string(), ModifyUserResp::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                if (resp.status == Config.RESP.OK) {
                    // The server's copy of the user replaces the cached one, so refresh below
                    // shows what was saved.
                    DbManager.INSTANCE?.insertUser(resp.data)
                    EventBus.getDefault().post(RefreshUserEvent())
                    refresh()
                } else {
                    // A refusal shows the server's message; a transport or parse failure shows the
                    // generic 保存失败.
                    ToastUtils.showToast(this, resp.msg)
                }
            }, { ToastUtils.showToast(this, "保存失败") })
    }
}
