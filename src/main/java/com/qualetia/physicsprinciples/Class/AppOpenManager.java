/*
 * Tracks the activity in front through per-activity callbacks and listens to the process
 * lifecycle, whose ON_START either shows the held ad over that activity or loads one. A start that
 * finds nothing held only loads, so the ad appears at the following start.
 */
package com.qualetia.physicsprinciples.Class;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground, once
 * one has been loaded; otherwise it loads one for the next time.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private AppOpenAd appOpenAd;
    /**
     * Set on every start and resume, and reset only when that same activity is destroyed, so
     * destroying another activity does not clear it.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        // The process observer gets ON_START once each time the app as a whole comes to the
        // foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Without ad ids, an app-open id or a host activity, the start neither shows nor loads.
        if (CommonApiCall.adsIds == null || CommonApiCall.adsIds.getgAppOpenId() == null || currentActivity == null) {
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.show(currentActivity);
            // Cleared after showing, so each loaded ad is shown at most once and the next start
            // loads a new one.
            appOpenAd = null;
        } else {
            AppOpenAd.load(currentActivity, CommonApiCall.adsIds.getgAppOpenId(), new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            // Kept here until the next process ON_START shows it.
                            appOpenAd = ad;
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
