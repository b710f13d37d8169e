package com.efs.sdk.base.core.controller;

import com.efs.sdk.base.core.config.GlobalEnvStruct;

/**
 * Stand-in for the efs SDK's ControllerCenter (not served by any registry here): holds the global
 * environment.
 */
public class ControllerCenter {
    private static final GlobalEnvStruct GLOBAL_ENV = new GlobalEnvStruct();

    public static GlobalEnvStruct getGlobalEnvStruct() {
        return GLOBAL_ENV;
    }
}
