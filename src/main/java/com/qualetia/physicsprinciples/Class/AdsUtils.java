/*
 * Shows a Google banner ad inside a given LinearLayout when CommonApiCall.adsIds supplies a banner
 * ad unit id. showGoogleBannerAd builds the AdView, sizes it through getAdSize to the screen width
 * in density-independent pixels, then loads a request and attaches the view. If no id is set, the
 * container is left as it was.
 */
package com.qualetia.physicsprinciples.Class;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public 	class AdsUtils {
    /**
     * Holds only the most recently created banner; each call replaces it.
     */
    static AdView mAdView;
    public static void showGoogleBannerAd(Context context, LinearLayout googleAdView, WindowManager windowManager) {
        // Both checks are needed: adsIds may be null, and even when it is set the banner id may be
        // missing.
        if(CommonApiCall.adsIds !=null && CommonApiCall.adsIds.getgBannerId()!=null) {
            googleAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView = new AdView(context);
            mAdView.setAdSize(getAdSize(windowManager, context));
            mAdView.setAdUnitId(CommonApiCall.adsIds.getgBannerId());
            mAdView.loadAd(adRequest);
            // Each call adds a new AdView to the container and does not remove earlier ones.
            googleAdView.addView(mAdView);
        }
    }

    private static AdSize getAdSize(WindowManager windowManager,Context context) {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp. For example, 1080 px at density 2.625 is 411.43, which the cast
        // truncates to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


}
