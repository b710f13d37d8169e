/*
 * Randomly forwards or drops each record according to the percentage sample rate configured for
 * its log type. Records that are not forwarded go nowhere.
 */
package com.efs.sdk.base.core.handler;

import com.efs.sdk.base.core.config.store.ConfigCenter;
import com.efs.sdk.base.core.config.store.ConfigSet;
import com.efs.sdk.base.core.model.StatRecord;

/**
 * 采样率限制：按日志类型的采样率（百分比，未配置时为 100）决定是否继续传递记录
 */
public final class SampleRateHandler extends BaseHandler {

    @Override
    public final void handle(StatRecord statRecord) {
        ConfigCenter configCenter = ConfigCenter.getInstance();
        String logType = statRecord.header.logType;
        ConfigSet configSet = configCenter.configSet;
        Double rate;
        double sampleRate;
        if (configSet.sampleRates.containsKey(logType) && (rate = configSet.sampleRates.get(logType)) != null) {
            sampleRate = rate;
        } else {
            sampleRate = 100.0d;
        }
        // nextDouble()*100 lies in [0,100), so a rate of 100 always passes; a rate of 30 passes a
        // draw of 0.25 (25 ≤ 30) and drops a draw of 0.31.
        if (ConfigCenter.random.nextDouble() * 100.0d <= sampleRate) {
            passToNext(statRecord);
        }
    }
}
