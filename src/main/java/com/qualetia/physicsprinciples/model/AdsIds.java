package com.qualetia.physicsprinciples.model;

/**
 * The ad unit ids: the banner and the app-open ad.
 */
public class AdsIds {
    private final String gBannerId;
    private final String gAppOpenId;

    public AdsIds(String gBannerId, String gAppOpenId) {
        this.gBannerId = gBannerId;
        this.gAppOpenId = gAppOpenId;
    }

    public String getgBannerId() {
        return gBannerId;
    }

    public String getgAppOpenId() {
        return gAppOpenId;
    }
}
