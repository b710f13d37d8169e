/*
 * Receives the responses that the WeChat SDK routes back to the app. onCreate hands the launching
 * intent to WxMain.handleIntent, which calls onResp only after WxMain.init has created the shared
 * API object. A mini-program response carries step data in extMsg, which is checked, stored and
 * synced before a RefreshStepEvent is posted. A successful login posts its auth code as a
 * WechatLoginEvent, and a successful share is reported to the server through postShare, which
 * posts RefreshTaskEvent. The activity finishes once the response is handled.
 */
package com.syvavel.ttzlzq.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.privetra.microtalk.utils.LogUtils;
import com.syvavel.ttzlzq.database.DbManager;
import com.syvavel.ttzlzq.event.RefreshStepEvent;
import com.syvavel.ttzlzq.event.RefreshTaskEvent;
import com.syvavel.ttzlzq.event.WechatLoginEvent;
import com.syvavel.ttzlzq.http.RetrofitManager;
import com.syvavel.ttzlzq.http.service.ShareService;
import com.zalroria.step.StepUserManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While WxMain.mApi is still null, handleIntent does nothing, so no onResp or onReq
        // callback arrives for this intent.
        WxMain.handleIntent(getIntent(), this);
    }

    /**
     * 请求结果的回调
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // 返回到第三方的信息
        if (baseResp instanceof WXLaunchMiniProgram.Resp) {
            // 对于小程序返回的数据，使用extMsg传输
            String extraData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            Log.d("WXEntryActivity", "extraData:" + extraData);
            try {
                // The order matters: checkWXSteps sees the raw extMsg first, setTodaySteps stores
                // it, and syncSteps sends the count read back through getTodaySteps, so the synced
                // value is whatever setTodaySteps stored.
                StepUserManager.getInstance().checkWXSteps(extraData);
                StepUserManager.getInstance().setTodaySteps(this, extraData);
                StepUserManager.getInstance().syncSteps(this, "" + StepUserManager.getInstance().getTodaySteps());

                EventBus.getDefault().post(new RefreshStepEvent());

                finish();

            } catch (Exception e) {
                // If any step call throws, the trace is printed and the method returns without
                // posting RefreshStepEvent and without calling finish.
                e.printStackTrace();
            }
            return;
        }
        // errCode is checked only for responses that are not from a mini-program, and any non-OK
        // result, such as a cancelled login, is only logged.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            LogUtils.INSTANCE.d("微信错误 => " + baseResp.errStr + " ,code = " + baseResp.errCode);
        } else {
            if (baseResp instanceof SendAuth.Resp) {
                String code = ((SendAuth.Resp) baseResp).code;
                LogUtils.INSTANCE.d("oppo wechat 微信登录成功 => " + baseResp.errStr + " code = " + code);
                EventBus.getDefault().post(new WechatLoginEvent(code));
                finish();
            } else {
                // Pay responses are skipped, and of the remaining types only SendMessageToWX.Resp
                // triggers a share report.
                if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    if (baseResp instanceof SendMessageToWX.Resp) {
                        LogUtils.INSTANCE.d("分享成功");
                        postShare();
                    }
                }
            }
        }
        // Runs after an error log, a share report or an unhandled response type.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * Reports a successful share for the stored user id; a failed request raises no
     * RefreshTaskEvent and is printed.
     */
    public static void postShare()
    {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the event is posted. The user id is read from DbManager when postShare is called.
        RetrofitManager.INSTANCE.getInstance().create(ShareService.class)
            .share(DbManager.Companion.getINSTANCE().getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    response ->
                    {
                        EventBus.getDefault().post(new RefreshTaskEvent());
                    },
                    Throwable::printStackTrace);
    }
}
