/*
 * Sets up the app's process-wide state when it starts: it keeps a static reference to itself,
 * opens the local databases, and sets up the map SDK and MicroTalk. The ad SDK, sound player and
 * analytics wait in init until the stored SHOW_YHXZ flag equals 1, which is presumably an
 * agreement the user accepts. Other code reaches the running app and its DbService through
 * instance.
 */
package com.syvavel.ttzlzq

import android.app.Application
import android.content.Context
import android.os.StrictMode
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.utils.LogUtils
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.syvavel.ttzlzq.analytics.Analytics
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.utils.SoundPlayUtils
import com.zalroria.step.database.DbService

class AppApplication : Application() {
    var screenWidth: Int = 0

    companion object {
        /**
         * Set in onCreate, so it is null until the Application object has been created.
         */
        var instance: AppApplication? = null
    }

    /**
     * Reads are synchronized, but only onCreate can assign it because the setter is private.
     */
    var service: DbService? = null
        @Synchronized get
        private set

    override fun onCreate() {
        super.onCreate()

        instance = this

        //检测文件URI暴露
        var builder = StrictMode.VmPolicy.Builder()

        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        //初始化数据库
        DbManager.getInstance(this)
        // Created after DbManager.getInstance, so the database manager exists before the service
        // is built.
        service = DbService(this)

        //地图
        SDKInitializer.initialize(this)
        // BD09LL makes the map SDK use its own latitude/longitude coordinate system for points
        // passed to it.
        SDKInitializer.setCoordType(CoordType.BD09LL)

        MicroTalk.init(this, 0)

        // When the flag is missing or not 1, startup skips init, and the sound, ad and analytics
        // SDKs stay uninitialised until init is called.
        if (ShareData.getInt(Config.SHAREDATA.SHOW_YHXZ, 0) == 1) {
            init()
        }
    }

    /**
     * Runs sound setup, then the ad SDK with its config, then analytics, in that order.
     */
    fun init() {
        LogUtils.d("sdk init")
        SoundPlayUtils.init(this)

        //TT init
        val config = TTAdConfig.Builder()
            .appId(Config.TTA.APP_ID)
            .useTextureView(false) // 默认使用SurfaceView播放视频广告,当有SurfaceView冲突的场景，可以使用TextureView
            .allowShowNotify(true) // 是否允许sdk展示通知栏提示
            .debug(true) // 测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(
                TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G
            ) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程
            .build()

        //初始化sdk
        TTAdSdk.init(this, config)

        //统计
        Analytics.init(this)
    }
}
