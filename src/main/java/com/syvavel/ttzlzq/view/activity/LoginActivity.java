/*
 * Runs a WeChat login screen that is gated by an agreement checkbox, then trades the WeChat
 * authorization code for a user record. Tapping the WeChat area checks the box and whether WeChat
 * is available, shows the progress dialog and calls WxMain.login. The code comes back later as a
 * WechatLoginEvent on EventBus, and login() passes it to bindWechat. bindWechat calls
 * UserService.bind on an IO thread and handles the reply on the main thread. onResume dismisses
 * the dialog when WxMain reports a started but unsuccessful login. The EventBus registration made
 * in onCreate is removed in onDestroy.
 */
package com.syvavel.ttzlzq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetra.microtalk.utils.LogUtils;
import com.privetra.microtalk.utils.SystemUtils;
import com.privetra.microtalk.view.dialog.ProgressDialog;
import com.alibaba.fastjson.JSONObject;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.config.Config;
import com.syvavel.ttzlzq.database.DbManager;
import com.syvavel.ttzlzq.event.RefreshUserEvent;
import com.syvavel.ttzlzq.event.WechatLoginEvent;
import com.syvavel.ttzlzq.http.RetrofitManager;
import com.syvavel.ttzlzq.http.resp.BindWechatResp;
import com.syvavel.ttzlzq.http.service.UserService;
import com.syvavel.ttzlzq.utils.AppUtils;
import com.syvavel.ttzlzq.utils.ToastUtils;
import com.syvavel.ttzlzq.view.custom.CommonTitleView;
import com.syvavel.ttzlzq.wxapi.WxMain;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {



    private RecyclerView mListView;
    private View mBack;
    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity, so
     * closeDialog's posts run there.
     */
    Handler mHandler = new Handler();
    @BindView(R.id.titlebar)
    CommonTitleView mTitleBar;
    @BindView(R.id.wechat_layout)
    View mWechatLogin;
    @BindView(R.id.user_protocol)
    View mUserProtocol;
    @BindView(R.id.privacy_btn)
    View mPrivacyBtn;
    @BindView(R.id.tips2)
    TextView mAppName;
    @BindView(R.id.agree)
    SmoothCheckBox mAgree;
    @BindView(R.id.tips1)
    ImageView icon;

    @BindView(R.id.agree_layout)
    View mAgreeLayout;

    ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before any @BindView field is touched, since every listener set below reads
        // those fields.
        ButterKnife.bind(this);
        mPrivacyBtn.setOnClickListener(view -> {
            String market = SystemUtils.INSTANCE.getMarket(this);
            // The market name is compared without regard to case, so any casing of "huawei" opens
            // the Huawei privacy page.
            if(market.equalsIgnoreCase("huawei")){
                startActivity(new Intent(this,PrivacyHWActivity.class));
            }else {
                startActivity(new Intent(this, PrivacyActivity.class));
            }
        });
        mUserProtocol.setOnClickListener(view -> startActivity(new Intent(this, UserProtocolActivity.class)));
        mWechatLogin.setOnClickListener(view -> {
            if(mAgree.isChecked()) {
                if(!AppUtils.isWeixinAvilible(LoginActivity.this)){
                    ToastUtils.showToast(this,"尚未安装微信，请安装后登录");
                    return;
                }
                // mDialog is assigned later in onCreate, but clicks are only dispatched after
                // onCreate returns, so it is already set here.
                mDialog.show();
                WxMain.login(this);

            }else{
                ToastUtils.showToast(this,"请先同意用户协议和隐私政策");
            }
        });
        mAppName.setText(SystemUtils.INSTANCE.getMetaData(this,"app_name"));
        mAgreeLayout.setOnClickListener(this);
        mDialog = ProgressDialog.Companion.createDialog(this);
        // The checkbox ignores direct taps, and onClick on mAgreeLayout toggles it instead, so the
        // whole row acts as the switch.
        mAgree.setClickable(false);

        if(!Config.INSTANCE.getShowProduct()){
            icon.setImageResource(R.drawable.icon);
        }else {
            icon.setImageResource(R.drawable.icon);
        }


        mTitleBar.setCLickListener(new CommonTitleView.OnClickListener() {
            @Override
            public void onCLick() {
                finish();
            }
        }, null);

        // Without this registration, login() never receives WechatLoginEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * POSTING delivers on the thread that posted the event, and priority 1 runs this handler
     * before subscribers left at the default priority 0.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void login(WechatLoginEvent resp) {
        bindWechat(resp.getCode(),SystemUtils.INSTANCE.getMarket(this));
        ToastUtils.showToast(this,"登录成功");
    }

    private void bindWechat(String code,String market){
        UserService userService  =  RetrofitManager.INSTANCE.getInstance()
                .create(UserService.class);
        LogUtils.INSTANCE.d("bindWechat start ");
        // The cached user is read at call time, and its user_id is sent together with the code and
        // market.
        userService.bind("1",code,market, DbManager.Companion.getINSTANCE().getCacheUser().user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result->{
                    // The raw reply is parsed as JSON into BindWechatResp before its status is
                    // checked.
                    BindWechatResp response = JSONObject.parseObject(result, BindWechatResp.class);
                    // Any other status closes the progress dialog and shows the server's message,
                    // leaving the screen open for another try.
                    if(response.status == Config.RESP.INSTANCE.getOK()){
                        ToastUtils.showToast(this,"登录成功");
                        DbManager.Companion.getINSTANCE().insertUser(response.data);
                        EventBus.getDefault().post(new RefreshUserEvent());
                        finish();
                    } else {
                        closeDialog();
                        ToastUtils.showToast(this, response.msg);
                    }

        }, throwable -> {
                    // Network or parse failures dismiss the dialog so the user can retry.
                    closeDialog();
                    ToastUtils.showToast(this, "登录失败");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from WeChat resumes this screen, and a login that was started but did not
        // succeed would otherwise leave the dialog spinning.
        if(WxMain.isLoginStart&&!WxMain.isLoginSuccess){
            closeDialog();
        }
        // Clearing the flags stops a later resume from acting on the same attempt.
        WxMain.resetLoginState();
    }

    void closeDialog() {
        // Posting keeps dismiss on the handler's looper whichever thread calls closeDialog.
        mHandler.post(() -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view == mBack) {
            finish();
        } else  if (view == mAgreeLayout) {
            // Flips the current state, so two taps return it to where it started.
            mAgree.setChecked(!mAgree.isChecked());
        }
    }


}
