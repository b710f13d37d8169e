package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pangle ad SDK's TTAdManager (not served by any registry here): makes ad loaders.
 * Every load answers on the main thread with one ad made here; there is no ad network.
 */
public class TTAdManager {
    /** Where the listeners are called: the main thread. */
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    TTAdManager() {
    }

    public TTAdNative createAdNative(final Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
                // The timeout is ignored, so onTimeout never fires here; the real SDK calls
                // onTimeout when no splash ad arrives in that time.
                main().post(() -> {
                    if (context == null) {
                        listener.onError(-1, "no context");
                    } else {
                        listener.onSplashAdLoad(new TTSplashAd(adView(context, adSlot)));
                    }
                });
            }

            @Override
            public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
                main().post(() -> {
                    if (context == null) {
                        listener.onError(-1, "no context");
                        return;
                    }
                    List<TTNativeExpressAd> ads = new ArrayList<>();
                    for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                        ads.add(new TTNativeExpressAd(adView(context, adSlot)));
                    }
                    listener.onNativeExpressAdLoad(ads);
                });
            }

            @Override
            public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
                main().post(() -> {
                    TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                });
            }

            @Override
            public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
                main().post(() -> {
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                });
            }
        };
    }

    /** A plain placeholder that shows where the ad sits: the word "AD" and the slot's code id. */
    static TextView adView(Context context, AdSlot adSlot) {
        TextView view = new TextView(context);
        view.setText("AD " + adSlot.codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        view.setMinHeight(120);
        return view;
    }
}
