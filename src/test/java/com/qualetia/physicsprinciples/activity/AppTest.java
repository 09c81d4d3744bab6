package com.qualetia.physicsprinciples.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void setUp() {
        // The host's part: start the provider that the manifest names.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.qualetia.physicsprinciples.lifecycle-process");
    }

    @Test
    public void launcherListsChaptersAndOpensReader() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.qualetia.physicsprinciples");
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(34, list.getAdapter().getCount());
        assertEquals("Ch_2", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        PDFView_Activity reader = Robolectric.buildActivity(PDFView_Activity.class, open).setup().get();
        assertEquals(28, reader.pageNumberLength.length);
        assertEquals(20, reader.pageNumberLength[0]);
    }
}
