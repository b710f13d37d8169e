package com.syvavel.ttzlzq.model;

/**
 * One entry of the splash-ad order from the config check: ad_id 0 is Pangle, 1 is Tencent.
 */
public class AdRuleModel {
    /**
     * Bound by name from the server JSON, so the field must keep the name ad_id.
     */
    public int ad_id;

    @Override
    public String toString() {
        return "AdRuleModel{ad_id=" + ad_id + "}";
    }
}
