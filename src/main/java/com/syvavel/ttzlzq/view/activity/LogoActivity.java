/*
 * Runs the launch splash. On the first launch a consent dialog leads to a permission request, SDK
 * setup and then the check call; on later launches the check call starts at once. The check call
 * reads whether ads and products are enabled and which ad sources to try, queues those source ids
 * in mPlayIndex, and drains the queue through doAction. Each ad attempt arms mTimeOutRunable on
 * the shared handler, and ad callbacks either cancel it, move on to the next queued source, or
 * call goToLauch. goToLauch opens MainActivity and finishes, and its bLaunched guard lets that
 * happen only once.
 */
package com.syvavel.ttzlzq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.privetra.microtalk.database.ShareData;
import com.privetra.microtalk.utils.LogUtils;
import com.privetra.microtalk.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.analytics.Analytics;
import com.syvavel.ttzlzq.config.Config;
import com.syvavel.ttzlzq.http.RetrofitJsonConverterFactory;
import com.syvavel.ttzlzq.http.service.CheckService;
import com.syvavel.ttzlzq.model.AdRuleModel;
import com.syvavel.ttzlzq.utils.SoundPlayUtils;
import com.syvavel.ttzlzq.utils.ToastUtils;
import com.syvavel.ttzlzq.utils.Tools;
import com.syvavel.ttzlzq.view.dialog.YhxzDialog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class LogoActivity extends AppCompatActivity {

    private TextView mSkipView;
    private static final boolean AUTO_HIDE = true;
    /**
     * Milliseconds. Used both as a postDelayed delay and as the ad SDK fetch timeout; the ad
     * watchdogs add 1000 to it, giving 4000 ms.
     */
    private static final int AD_FETCH_TIMEOUT = 3000;
    /**
     * These ids match the ad_id values the check response lists; doAction starts an ad only for
     * ACTION_PLAY_TTA.
     */
    public static final int ACTION_PLAY_TTA = 0;
    public static final int ACTION_PLAY_TECENT = 1;
    private View mRoot;
    private ImageView icon;
    private Handler handler = new Handler();
    private TextView mAppName;
    private SplashAD mTecentSplash;
    private FrameLayout mContainer;
    private boolean bClicked = false;
    /**
     * FIFO queue of ad source ids, filled from the check response and consumed front-first by
     * doAction through poll.
     */
    private LinkedList<Integer> mPlayIndex = new LinkedList();
    /**
     * Builds its own Retrofit client per run. The network call is subscribed on the io scheduler
     * and observed on the main thread, so the runnable can be started either on a new Thread
     * (onCreate) or on the handler (onRequestPermissionsResult).
     */
    private Runnable mCheckRunnable = new Runnable() {//检测是否能过审
        public void run() {
            OkHttpClient client = new OkHttpClient.Builder()
                    .writeTimeout(6000, TimeUnit.SECONDS)//设置写的超时时间
                    .readTimeout(6000, TimeUnit.SECONDS)//设置读取超时时间
                    .connectTimeout(6000, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(new RetrofitJsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(Config.NETWORK.INSTANCE.getCHECK_URL())
                    .build();
            LogUtils.INSTANCE.d("checkConfig url : " + Config.NETWORK.INSTANCE.getCHECK_URL() +
                    ",market = " + SystemUtils.INSTANCE.getMetaData(LogoActivity.this,"market"));
            // Sends a fixed "17", the app version code and the "market" meta-data value.
            retrofit.create(CheckService.class)
                    .checkConfig("17", SystemUtils.INSTANCE.getVersionCode(LogoActivity.this),
                            SystemUtils.INSTANCE.getMetaData(LogoActivity.this,"market"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                LogUtils.INSTANCE.d("checkConfig : " + result);
                                // Drops any pending timeout so it cannot launch while the response
                                // is still deciding what to do next.
                                handler.removeCallbacks(mTimeOutRunable);
                                try {
                                    JSONObject object = new JSONObject(result);
                                    // getInt throws if a key is missing or not an int; that lands
                                    // in the catch block, which launches after AD_FETCH_TIMEOUT.
                                    // showAd and showProduct are set before adList is read, so
                                    // they stay updated even if the list fails to parse.
                                    int showad = object.getInt("showad");
                                    int showProduct = object.getInt("showProduct");
                                    Config.INSTANCE.setShowAd((showad == 1));
                                    Config.INSTANCE.setShowProduct((showProduct == 1));
                                    List adList = com.alibaba.fastjson.JSONObject.parseArray(
                                            object.get("adList").toString(), AdRuleModel.class);
                                    // An empty list falls back to the default order, TTA then
                                    // TECENT. Example: adList [{"ad_id":1},{"ad_id":0}] queues 1
                                    // then 0; doAction skips 1, then 0 shows the TTA splash.
                                    if (adList == null || adList.size() == 0 ) {
                                        mPlayIndex.offer(ACTION_PLAY_TTA);
                                        mPlayIndex.offer(ACTION_PLAY_TECENT);
                                    } else {
                                        Iterator it = adList.iterator();
                                        while (it.hasNext()) {
                                            AdRuleModel model = (AdRuleModel)it.next();
                                            LogUtils.INSTANCE.d("checkConfig adElement = " + model.toString());
                                            mPlayIndex.offer(model.ad_id);
                                        }
                                    }
                                    // With ads off, the launch still goes through the posted
                                    // timeout, with a delay of 0, so the bLaunched guard in
                                    // goToLauch applies.
                                    if (showad == 1){
                                        showAD();
                                    }else{
                                        handler.postDelayed(mTimeOutRunable,0);
                                    }
                                } catch (Exception e) {
                                    // Any parse failure hides the skip view and launches after
                                    // 3000 ms.
                                    mSkipView.setVisibility(View.GONE);
                                    handler.postDelayed(mTimeOutRunable,AD_FETCH_TIMEOUT);
                                    LogUtils.INSTANCE.d("checkConfig exception = " + e);
                                    return;
                                }
                            }, error -> {
                                    // Network or HTTP failure also ends in a launch after 3000 ms.
                                    LogUtils.INSTANCE.d("checkConfig exception = " + error);
                                    handler.postDelayed(mTimeOutRunable,AD_FETCH_TIMEOUT);
                            }
                    );
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent arriving while this is not the task root means the app already
        // has a task. Finishing returns the user to that task instead of stacking a second splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Fullscreen flags are applied before setContentView so the layout is measured without a
        // status bar.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; //去除状态栏
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        handler = new Handler();
        setContentView(R.layout.activity_logo);
        mRoot = findViewById(R.id.container);
        icon = findViewById(R.id.app_icon);
        mAppName = findViewById(R.id.appname);
        inTime = System.currentTimeMillis();
        mContainer = this.findViewById(R.id.ads_contaner);
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // The ad container takes 92% of the screen height; for example, 2000 px gives 1840 px.
        params.height = (int)(SystemUtils.INSTANCE.getScreenHeight(this) * 0.92f);
        mContainer.setLayoutParams(params);
        // Without a network the screen shows a toast and finishes after 1000 ms, without opening
        // MainActivity.
        if (!SystemUtils.INSTANCE.isNetworkConnected(this)) {
            ToastUtils.showToast(this, "网络无连接");
            handler.postDelayed(() -> finish(), 1000);
            return;
        }
//        初始化，切换不同的产品
        if (!Config.INSTANCE.getShowProduct()) {
            if (Tools.INSTANCE.isCheckChannel(this)) {
                icon.setImageResource(R.drawable.icon_check);
            }else {
                icon.setImageResource(R.drawable.icon);
            }
        }else{
            icon.setImageResource(R.drawable.icon);
        }
        if (Tools.INSTANCE.isCheckChannel(this)) {
            icon.setImageResource(R.drawable.icon_check);
        }
        mAppName.setText(SystemUtils.INSTANCE.getMetaData(this, "app_name"));

        mSkipView = findViewById(R.id.skip_view);
        // A stored SHOW_YHXZ of 0, or no value, means the dialog has not been accepted. Accepting
        // requests permissions and stores 1, so later launches go straight to the check thread.
        if (ShareData.INSTANCE.getInt(Config.SHAREDATA.INSTANCE.getSHOW_YHXZ(),0) == 0 ) {
            new YhxzDialog(this, () -> {
                requestPermission();
                ShareData.INSTANCE.putInt(Config.SHAREDATA.INSTANCE.getSHOW_YHXZ(),1);
                return null;
            }).show();
        }else {
            new Thread(mCheckRunnable).start();
        }
    }

    /**
     * Uses request code 1; Android answers in onRequestPermissionsResult whether each permission
     * is granted or denied.
     */
    private void requestPermission() {
        String[] permission = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE"};
        ActivityCompat.requestPermissions(this, permission, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results do not change the flow. With no network, MainActivity opens after 2000
        // ms; otherwise the SDKs are initialized and the check is posted after 300 ms.
        if (!SystemUtils.INSTANCE.isNetworkConnected(this)){
            handler.postDelayed(() -> {
                exit();
            },2000);
        }else {
            if (permissions != null) {
                for(int i = 0; i < permissions.length; ++i) {
                    if (permissions[i].equalsIgnoreCase("android.permission.READ_PHONE_STATE")) {
                        int grantResult = grantResults[i];
                    }
                }
            }
            initSDK();
            handler.postDelayed(mCheckRunnable,300);
            LogUtils.INSTANCE.d("sdk init permisson agree : ");
        }
    }

    /**
     * Sets up the sound pool, TTAdSdk with the configured app id, and Analytics; showTTASplash
     * depends on TTAdSdk having been initialized here.
     */
    private void initSDK(){
        LogUtils.INSTANCE.d("sdk init");
        SoundPlayUtils.init(this);//初始化音效池
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId(Config.TTA.INSTANCE.getAPP_ID())
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .build());
        Analytics.init(this);
    }

    /**
     * Posting with delay 0 runs startActivity and finish after the current callback returns on the
     * main thread. The no-network permission path calls this directly, without the bLaunched
     * guard.
     */
    public void exit() {
        handler.postDelayed(() -> {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        },0);
    }

    /**
     * The queue is never empty here: the check call either adds the two defaults or one entry per
     * listed rule.
     */
    private void showAD(){
        doAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bClicked is set when the SplashAD ad is clicked, so returning from the ad's destination
        // resumes here and launches.
        if (bClicked) {
            goToLauch();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the watchdog from firing while the activity is in the background, for example
        // after an ad click.
        handler.removeCallbacks(mTimeOutRunable);
        MobclickAgent.onPause(this);
    }

    private long inTime;
    private boolean bLaunched;
    /**
     * Every path out of the splash goes through here; removing the timer first keeps a late
     * timeout from launching twice, and bLaunched keeps a late ad callback from doing so.
     */
    private synchronized void goToLauch() {
        handler.removeCallbacks(mTimeOutRunable);
        if (bLaunched) {
            return;
        }
        bLaunched = true;
        exit();
    }

    /**
     * Kept in a field so every removeCallbacks call targets the same instance that was posted.
     */
    public Runnable mTimeOutRunable = () -> goToLauch();

    /**
     * Callbacks for the SplashAD shown by showTencentSplash.
     */
    SplashADListener tencentAdListener = new SplashADListener() {

        @Override
        public void onADDismissed() {
            Log.i( "Splash ad", "Splash ad tencent onADDismissed ");
            goToLauch();
        }

        @Override
        public void onNoAD(AdError adError) {
            if (adError != null) {
                Log.i( "Splash ad", "Splash ad tencent adError " + adError.getErrorMsg());
            }
            // Moves on to the next queued source. If one was scheduled, this watchdog is dropped,
            // and any new TTA attempt arms its own; with an empty queue the screen launches.
            if (doAction()){
                handler.removeCallbacks(mTimeOutRunable);
            }else {
                goToLauch();
            }
        }

        @Override
        public void onADPresent() {
            Log.i( "Splash ad", "Splash ad tencent onADPresent");
            mSkipView.setVisibility(View.GONE);
            mSkipView.setBackgroundResource(R.drawable.round_half_tranks_bg);
            // Once the ad is on screen, only listener callbacks end the splash.
            handler.removeCallbacks(mTimeOutRunable);
        }

        @Override
        public void onADClicked() {
            Log.i( "Splash ad", "Splash ad tencent onADClicked");
            handler.removeCallbacks(mTimeOutRunable);
            backFromAds = true;
            // onResume reads this flag and launches when the user comes back.
            bClicked = true;
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            Log.i( "Splash ad", "Splash ad tencent tick = "  + millisUntilFinished);
            // Example: a tick of 4600 becomes 3100 and shows "3"; a tick of 1400 becomes -100,
            // which launches at once.
            millisUntilFinished -= 1500;  //修正误差
            mSkipView.setText(String.format("%d", Math.round(millisUntilFinished / 1000f)));
            if(millisUntilFinished<=0){
                goToLauch();
            }
        }

        @Override
        public void onADExposure() {
            Log.i( "Splash ad", "tencent onADExposure");
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            // Loaded means the fetch did not time out, so the fetch watchdog is no longer needed.
            handler.removeCallbacks(mTimeOutRunable);
        }
    };

    private void showTencentSplash() {
        handler.removeCallbacks(mTimeOutRunable);
        // The 4000 ms watchdog covers the 3000 ms fetch timeout passed to SplashAD plus a margin.
        handler.postDelayed(mTimeOutRunable,AD_FETCH_TIMEOUT+1000);
        mTecentSplash = new SplashAD(this, null, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", tencentAdListener, AD_FETCH_TIMEOUT);
        // SplashAD fetches the ad and renders it into mContainer, reporting through
        // tencentAdListener.
        mTecentSplash.fetchAndShowIn(mContainer);
    }

    private boolean backFromAds = false;
    TTAdNative mTTAdNative;
    private void showTTASplash() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //step2:创建TTAdNative对象,用于调用广告请求接口
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        handler.removeCallbacks(mTimeOutRunable);

        // Check channels request their own splash slot id.
        String SPLASH_ID = Tools.INSTANCE.isCheckChannel(this) ? Config.TTA.INSTANCE.getCHECK_SPLASH_ID() :
                Config.TTA.INSTANCE.getSPLASH_ID();
        LogUtils.INSTANCE.d("Splash ad TTA => " + SPLASH_ID);
        // The SDK load timeout is 3000 ms, so onTimeout normally fires first; this 4000 ms
        // watchdog launches if no callback arrives.
        handler.postDelayed(mTimeOutRunable,AD_FETCH_TIMEOUT+1000);
        // Requests a portrait splash sized for 1080×1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SPLASH_ID) //广告位id
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mSkipView.setVisibility(View.GONE);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            @MainThread
            public void onError(int code, String message) {
                LogUtils.INSTANCE.d("Splash ad TTA error : message = " + message  + ",code = "+ code);
                // Same fallback as onNoAD: try the next queued source or launch.
                if (doAction()){
                    handler.removeCallbacks(mTimeOutRunable);
                }else {
                    goToLauch();
                }
            }

            @Override
            @MainThread
            public void onTimeout() {
                LogUtils.INSTANCE.d(" Splash ad TTA timeout :");
                if (doAction()){
                    handler.removeCallbacks(mTimeOutRunable);
                }else {
                    goToLauch();
                }
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.INSTANCE.d("Splash ad TTA: 开屏广告请求成功");
                // After a successful load, only onAdSkip or onAdTimeOver leaves the screen.
                handler.removeCallbacks(mTimeOutRunable);
                Analytics.logEvent(LogoActivity.this, Config.EVENT.INSTANCE.getSHOW_SPLASH_AD());
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Clears any earlier ad view so only this splash fills the container.
                mContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                mContainer.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

                // Clicks and shows are only logged; skip and time-over both leave through
                // goToLauch.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.INSTANCE.d("Splash ad TTA: onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.INSTANCE.d("Splash ad TTA: onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.INSTANCE.d("Splash ad TTA: onAdSkip");
                        goToLauch();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.INSTANCE.d("Splash ad TTA: onAdTimeOver");
                        goToLauch();
                    }
                });
            }
        }, AD_FETCH_TIMEOUT);

    }

    /**
     * Static, so it counts destroys across all instances in the process.
     */
    public static int destory_total = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory_total ++;
        // Drops the SplashAD reference along with the activity.
        mTecentSplash = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not close the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode ==  KeyEvent.KEYCODE_HOME) {//拦截返回
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns true if an entry was dequeued and an attempt scheduled, false if the queue is empty.
     * The attempt is posted rather than run inline, so a caller that removes its watchdog after a
     * true result does so before showTTASplash posts a new one; run inline, the new watchdog would
     * be removed right away.
     */
    public boolean doAction() {
        if (mPlayIndex.size() <=  0) {
            System.out.println("adlog: doAction finish");
            return false;
        }
        // poll cannot return null here, because the size check above ran first.
        int adType = mPlayIndex.poll();
        System.out.println("adlog: doAction : " + adType);
        handler.post(() -> {
            if (adType == ACTION_PLAY_TTA) {
                System.out.println("adlog: doAction 尝试穿山甲");
                showTTASplash();
            } else {
                // Entries other than ACTION_PLAY_TTA start no ad; the next entry is tried, and the
                // screen launches when none is left.
                System.out.println("adlog: doAction 忽略");
                if (!doAction()) {
                    goToLauch();
                }
            }
        });
        return true;
    }
}
