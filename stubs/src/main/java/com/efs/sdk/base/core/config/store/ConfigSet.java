package com.efs.sdk.base.core.config.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the efs SDK's ConfigSet (not served by any registry here): the disk limit and the
 * sample rate (percent) per log type.
 */
public class ConfigSet {
    public int diskLimit;
    public final Map<String, Double> sampleRates = new ConcurrentHashMap<>();
}
