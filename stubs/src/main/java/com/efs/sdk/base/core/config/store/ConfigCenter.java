package com.efs.sdk.base.core.config.store;

import java.util.Random;

/**
 * Stand-in for the efs SDK's ConfigCenter (not served by any registry here): holds the current
 * config set and the random source for sampling.
 */
public class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();
    public static Random random = new Random();
    public ConfigSet configSet = new ConfigSet();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }
}
