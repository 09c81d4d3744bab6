package com.qualetia.physicsprinciples;

import android.app.Application;

import com.qualetia.physicsprinciples.Class.AppOpenManager;
import com.qualetia.physicsprinciples.Class.CommonApiCall;

/**
 * Fills the ad ids and starts the app-open ads once per process.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CommonApiCall.getAdsIds(this);
        new AppOpenManager(this);
    }
}
