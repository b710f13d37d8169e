package com.efs.sdk.base.core.config;

/**
 * Stand-in for the efs SDK's GlobalEnvStruct (not served by any registry here): global switches,
 * here whether "wa" statistics are reported.
 */
public class GlobalEnvStruct {
    public boolean enableWaStat = true;

    public boolean isEnableWaStat() {
        return enableWaStat;
    }
}
