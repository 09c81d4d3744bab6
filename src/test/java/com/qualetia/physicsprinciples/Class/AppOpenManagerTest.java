/*
 * Checks under Robolectric that the app-open ad is only loaded at the first foreground start and
 * is shown at the next one. It relies on AppOpenAd.show putting up an alert dialog that reads Ad.
 */
package com.qualetia.physicsprinciples.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.qualetia.physicsprinciples.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Runs in a fork of its own (see the pom), since the process lifecycle is one per JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void appOpenAdLoadsAtFirstStartAndShowsAtNext() {
        // Registers the process lifecycle provider so that ProcessLifecycleOwner dispatches
        // ON_START to AppOpenManager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.qualetia.physicsprinciples.lifecycle-process");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first start only loads the ad, so no dialog is showing yet.
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().stop();
        // ProcessLifecycleOwner delays its stop event by about 700 ms, so idling a full second
        // lets the stop happen and the next start counts as a new process ON_START.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
