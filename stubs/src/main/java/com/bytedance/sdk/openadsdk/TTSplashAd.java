package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the Pangle ad SDK's TTSplashAd (not served by any registry here): a splash ad whose
 * view is a plain placeholder. Once the app listens, it reports the ad shown and, after
 * {@link #SHOW_MS}, its time over.
 */
public class TTSplashAd {
    static final int SHOW_MS = 3000;
    private final View splashView;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        TTAdManager.main().post(() -> listener.onAdShow(splashView, 0));
        TTAdManager.main().postDelayed(listener::onAdTimeOver, SHOW_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
