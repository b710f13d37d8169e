package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Pangle ad SDK's TTRewardVideoAd (not served by any registry here): "plays" at
 * once when shown. The real network credits the reward server to server before the app hears of
 * it, so when the JVM system property {@code ad.reward.callback.url} is set, this first POSTs the
 * form {@code code_id, user_id, reward_name, reward_amount, extra} (the slot's values) to that URL
 * on a background thread; a 2xx answer that does not say "isValid":false verifies the reward.
 * Then it reports show, complete,
 * onRewardVerify and close on the main thread.
 */
public class TTRewardVideoAd {
    static final String CALLBACK_URL_PROPERTY = "ad.reward.callback.url";
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        new Thread(() -> {
            int errorCode = 0;
            String errorMsg = "";
            String url = System.getProperty(CALLBACK_URL_PROPERTY);
            // Without the property every show counts as verified with error code 0, unlike the
            // real SDK, which reports its own verification result.
            if (url != null && !url.isEmpty()) {
                try {
                    String refused = callBack(url);
                    if (refused != null) {
                        errorCode = 1;
                        errorMsg = refused;
                    }
                } catch (IOException e) {
                    errorCode = -1;
                    errorMsg = String.valueOf(e.getMessage());
                }
            }
            final int code = errorCode;
            final String msg = errorMsg;
            TTAdManager.main().post(() -> {
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(code == 0, slot.rewardAmount,
                        slot.rewardName == null ? "" : slot.rewardName, code, msg);
                listener.onAdClose();
            });
        }, "reward-video").start();
    }

    /** Posts the reward to the callback URL; returns why it was refused, or null when it was verified. */
    private String callBack(String url) throws IOException {
        String form = "code_id=" + encode(slot.codeId)
                + "&user_id=" + encode(slot.userId)
                + "&reward_name=" + encode(slot.rewardName)
                + "&reward_amount=" + slot.rewardAmount
                + "&extra=" + encode(slot.mediaExtra);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                return "reward callback answered " + status;
            }
            try (java.util.Scanner answer = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
                String body = answer.useDelimiter("\\A").hasNext() ? answer.next() : "";
                return body.replace(" ", "").contains("\"isValid\":false") ? body : null;
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
