/*
 * Robolectric tests for CangMingActivity that check its behaviour through logs and through the
 * messages collected by Unity.messages(). They cover start-up asking only for permissions not yet
 * granted and reporting init, lifecycle calls reaching XXXSDK before GCloud, forwarding of
 * permission results, and the back key. Each test builds its own activity.
 */
package com.callatia.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CangMingActivityTest {

    /**
     * Collects the message of each log entry under the GCloud tag, in the order logged.
     */
    private static List<String> gcloud() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GCloud")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void startAddsObserversAsksOnlyUngrantedPermissionsAndInitialises() {
        // Granted beforehand, so the permission request checked below must leave it out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Loaded before the activity starts; the test then expects "loadLibrary GVoice" in the
        // GCloud log.
        MainActivity.loadPluginByReflection("GVoice");

        CangMingActivity activity = Robolectric.buildActivity(CangMingActivity.class).setup().get();

        assertTrue(gcloud().contains("loadLibrary GVoice"));
        // Both lifecycle observer classes must be reported as not found.
        assertTrue(gcloud().contains("observer not found com.tencent.gcloud.GCloudAppLifecycleListener"));
        assertTrue(gcloud().contains("observer not found com.tdatamaster.tdm.gcloud.lifecycle.PluginReportLifecycle"));
        assertTrue(gcloud().contains("onCreate " + CangMingActivity.class.getName()));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // Only the two ungranted permissions are asked, under request code 100.
        assertArrayEquals(new String[] {Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // The third collected message, index 2, must be this exact code-5000 text.
        assertEquals("5000#用户初始化成功", Unity.messages().get(2));
        assertEquals("10086", activity.GetChangMingAPPID());
    }

    @Test
    public void lifecycleReachesTheSdkFirstThenGCloud() {
        ActivityController<CangMingActivity> controller = Robolectric.buildActivity(CangMingActivity.class).setup();
        // After setup, drives a full pause, stop, restart, start, resume, pause, stop and destroy
        // cycle.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();

        List<String> order = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only SDK and GCloud entries plus any entry whose message is resume, so the
            // Unity resume shows where it falls between them.
            if (item.tag.equals("XXXSDK") || item.tag.equals("GCloud") || item.msg.equals("resume")) {
                order.add(item.tag + " " + item.msg);
            }
        }
        String events = String.join(", ", order);
        // At start-up, each step reaches XXXSDK first and GCloud second, and Unity resumes between
        // onStart and onResume.
        assertTrue(events, events.contains("XXXSDK onStart, GCloud onStart, Unity resume, XXXSDK onResume, GCloud onResume"));
        assertTrue(events, events.contains("XXXSDK onRestart, GCloud onRestart"));
        // endsWith checks that the last pause, stop and destroy keep the same SDK-then-GCloud
        // order.
        assertTrue(events, events.endsWith("XXXSDK onPause, GCloud onPause, XXXSDK onStop, GCloud onStop, XXXSDK onDestroy, GCloud onDestroy"));
    }

    @Test
    public void permissionResultSendsNamesOnlyForCode10001() {
        CangMingActivity activity = Robolectric.buildActivity(CangMingActivity.class).setup().get();

        // Code 10001 sends "2#" followed by the permission names joined with commas, so an empty
        // result still sends "2#".
        activity.onRequestPermissionsResult(10001, new String[] {"a", "b"}, new int[] {0, 0});
        activity.onRequestPermissionsResult(10001, new String[0], new int[0]);
        // Code 100 sends no 2# message, but it still reaches GCloud and XXXSDK, as the last two
        // assertions check.
        activity.onRequestPermissionsResult(100, new String[] {"c"}, new int[] {0});

        List<String> sent = Unity.messages();
        assertTrue(sent.contains("2#a,b"));
        assertTrue(sent.contains("2#"));
        // Exactly two 2# messages, one for each 10001 call.
        assertEquals(2, sent.stream().filter(m -> m.startsWith("2#")).count());
        assertTrue(gcloud().contains("onRequestPermissionsResult 100 [c]"));
        assertTrue(ShadowLog.getLogsForTag("XXXSDK").stream().anyMatch(item -> item.msg.equals("onRequestPermissionResult 100")));
    }

    @Test
    public void backKeySendsThreeAndReturnsFalse() {
        CangMingActivity activity = Robolectric.buildActivity(CangMingActivity.class).setup().get();

        // onKeyDown returns false for back, so the key is not consumed here, and the test expects
        // the message 3# to be sent.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(Unity.messages().contains("3#"));
    }
}
