package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the Pangle ad SDK's TTNativeExpressAd (not served by any registry here): a banner ad
 * whose view is a plain placeholder; rendering succeeds on the main thread.
 */
public class TTNativeExpressAd {
    private final View expressAdView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View expressAdView) {
        this.expressAdView = expressAdView;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdManager.main().post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(expressAdView, expressAdView.getWidth(), expressAdView.getHeight());
                listener.onAdShow(expressAdView, 0);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
