package com.qualetia.physicsprinciples.Class;

import com.qualetia.physicsprinciples.BuildConfig;

/**
 * Holds the password that the bundled books are opened with.
 */
public class SmartUtils {
    public static String getKey() {
        return BuildConfig.API_KEY;
    }
}
