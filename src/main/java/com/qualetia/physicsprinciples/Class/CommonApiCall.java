package com.qualetia.physicsprinciples.Class;

import android.content.Context;

import com.qualetia.physicsprinciples.R;
import com.qualetia.physicsprinciples.model.AdsIds;

/**
 * Keeps the ad unit ids, filled at start from the ids in the app's resources.
 */
public class CommonApiCall {
    public static AdsIds adsIds;

    public static void getAdsIds(Context context) {
        adsIds = new AdsIds(context.getString(R.string.banner_id), context.getString(R.string.app_open_id));
    }
}
