/*
 * Holds process-wide WeChat SDK state and helpers for login and sharing. init has to run first: it
 * stores the activity that the share helpers use and creates and registers mApi once, choosing the
 * app id through a device check. handleIntent and login do nothing while mApi is null. login sets
 * the login flags and sends an auth request whose response comes back through WXEntryActivity. The
 * share menu is a single static PopupWindow that initShareMenu builds and showMenuPopup displays,
 * and each menu entry dismisses it and then shares to a chat, the timeline or the system share
 * sheet.
 */
package com.syvavel.ttzlzq.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.privetra.microtalk.utils.SystemUtils;
import com.privetra.microtalk.view.dialog.ProgressDialog;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.config.Config;
import com.syvavel.ttzlzq.utils.Tools;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMain {
    /**
     * In this class, login sets isLoginStart to true, and login and resetLoginState both clear
     * isLoginSuccess; nothing here sets isLoginSuccess to true.
     */
    public static boolean isLoginStart;
    public static boolean isLoginSuccess;
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_APPID_OPPO = "YOUR_WX_APPID";
    /**
     * Sent as the auth request's state, which the SDK echoes back in SendAuth.Resp.
     */
    public static final String OP_LOGIN = "uasodhfknw";
    public static IWXAPI mApi;
    /**
     * Bound to the main looper so that closeDialog can be called from any thread and still dismiss
     * the dialog on the UI thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The activity passed to the most recent init call, used by the share helpers for strings,
     * assets and the system share.
     */
    private static Activity mContext;
    private static PopupWindow mMenuPop;
    /**
     * closeDialog dismisses this dialog and clears it; nothing in this class assigns it.
     */
    static ProgressDialog mDialog;

    public static void init(Activity context) {
        mContext = context;
        // mApi is created only once, so later init calls just replace mContext and keep the app id
        // chosen on the first call.
        if (mApi == null) {
            if (Tools.INSTANCE.isOppo(context)) {
                mApi = WXAPIFactory.createWXAPI(context, WX_APPID_OPPO, true);
                mApi.registerApp(WX_APPID_OPPO);
            } else {
                mApi = WXAPIFactory.createWXAPI(context, WX_APPID, true);
                mApi.registerApp(WX_APPID);
            }
        }
    }

    /**
     * 处理微信的回调
     */
    public static void handleIntent(Intent intent, IWXAPIEventHandler callback) {
        if (null != mApi) {
            mApi.handleIntent(intent, callback);
        }
    }

    public static void resetLoginState() {
        isLoginStart = false;
        isLoginSuccess = false;
    }

    public static void login(final Context context) {
        if (mApi == null) {
            return;
        }

        isLoginStart = true;
        isLoginSuccess = false;

        SendAuth.Req req = new SendAuth.Req();
        // The auth code for this user-info scope arrives in WXEntryActivity.onResp and is posted
        // as a WechatLoginEvent.
        req.scope = "snsapi_userinfo";
        req.state = OP_LOGIN;
        mApi.sendReq(req);
    }

    public static void closeDialog() {
        // The null check and the clearing both run inside the posted task, so several closeDialog
        // calls dismiss the dialog at most once.
        mHandler.post(() -> {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        });
    }

    public static void systemShare() {
        // The current time in milliseconds is appended as var2, so each shared link differs, for
        // example index.html?var2=<millis>.
        SystemUtils.INSTANCE.share(mContext, mContext.getString(R.string.app_name), Config.PATH.INSTANCE.getSHARE_URL() + "index.html?var2=" + System.currentTimeMillis());
    }

    public static void shareToTimeline(String content) {
        WXWebpageObject obj = new WXWebpageObject();
        obj.webpageUrl = Config.PATH.INSTANCE.getSHARE_URL() + "h5/index.html?var2=" + System.currentTimeMillis();

        WXMediaMessage msg = new WXMediaMessage(obj);
        // The timeline message uses a fixed title and description, while shareToFriends puts the
        // menu content into the description.
        msg.title = "快来答题赚钱把";
        msg.description = "一起来挑战答题，";
        Bitmap thumb = SystemUtils.INSTANCE.getBitmapFromAssets(mContext, "icon.png");
        msg.thumbData = SystemUtils.INSTANCE.bitmap2Bytes(thumb, 30);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline; //朋友圈

        mApi.sendReq(req);
    }

    public static void shareToFriends(String content) {
        WXWebpageObject obj = new WXWebpageObject();
        obj.webpageUrl = Config.PATH.INSTANCE.getSHARE_URL() + "h5/index.html?var2=" + System.currentTimeMillis();
        WXMediaMessage msg = new WXMediaMessage(obj);

        msg.title = "我在这里发现很有趣的一道题目，快来看看吧";
        msg.description = content;

        Bitmap thumb = SystemUtils.INSTANCE.getBitmapFromAssets(mContext, "icon.png");
        msg.thumbData = SystemUtils.INSTANCE.bitmap2Bytes(thumb, 30);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//朋友好友

        mApi.sendReq(req);
    }

    public static void initShareMenu(Activity activity, String content) {
        // A second call dismisses the earlier popup and builds one for this activity and
        // content.
        if (mMenuPop != null) {
            mMenuPop.dismiss();
        }

        //加载菜单视图
        final View view = View.inflate(activity, R.layout.share_layout, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // Null or empty content falls back to a default question.
        if (TextUtils.isEmpty(content)) {
            content = "目前世界上最臭的物质是?";
        }

        View friends = view.findViewById(R.id.share_wx_friends);
        View timeline = view.findViewById(R.id.share_wx_timeline);
        View elseShare = view.findViewById(R.id.share_else);

        // content may be reassigned above, so this unchanging copy is what the anonymous listeners
        // capture.
        String shareContent = content;

        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuPop.dismiss();
                shareToFriends(shareContent);
            }
        });

        timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuPop.dismiss();
                shareToTimeline(shareContent);
            }
        });

        elseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuPop.dismiss();
                systemShare();
            }
        });

        // The popup is created focusable, so the back key reaches this view and dismisses only the
        // menu.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        mMenuPop.dismiss();
                        return true;
                }
                return false;
            }
        });

        // A touch that reaches the root view itself, rather than being taken by a button,
        // dismisses the showing popup and consumes the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mMenuPop != null && mMenuPop.isShowing()) {
                    mMenuPop.dismiss();
                    return true;
                }
                return false;
            }
        });

        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        mMenuPop = new PopupWindow(view, SystemUtils.INSTANCE.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置PopupWindow的动画风格
        mMenuPop.setAnimationStyle(R.style.popwin_anim_style_bottom);
    }

    /**
     * Shows the popup most recently built by initShareMenu, pinned to the bottom of rootView's
     * window with no offset.
     */
    public static void showMenuPopup(Activity activity, View rootView) {
        // 设置PopupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        mMenuPop.showAtLocation(rootView,
                Gravity.BOTTOM,
                0, 0);
    }
}
