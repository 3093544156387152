package com.callatia.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.PlatformServer;

/**
 * The start: does Unity's part and no more. It starts the platform server stand-in, opens the
 * activity that the manifest's launcher intent names, then calls the activity's public methods by
 * name as Unity does, one line of the calls file (-Dcalls=FILE) each: a method name, then optionally
 * one string argument after a space. It prints each return value and every BridgeReceive message.
 * Lines that start with '#' are comments. Run it with
 * mvn -q test -Dtest=StartExample -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private int printed;

    @Test
    public void run() throws Exception {
        List<String> calls = Files.readAllLines(new File(System.getProperty("calls", "example/calls.txt")).toPath(), StandardCharsets.UTF_8);
        PlatformServer server = new PlatformServer(PlatformServer.shippedSettings(), new File(System.getProperty("split.dir", "example/split")));
        Context app = RuntimeEnvironment.getApplication();
        // a real device has an ANDROID_ID, the guest account's sign-in token; Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch " + launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = open(Class.forName(launch.getComponent().getClassName()), launch);
        Activity activity = controller.get();
        printMessages();
        for (String line : calls) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String name = space < 0 ? line.trim() : line.substring(0, space);
            System.out.println("call " + line);
            Method method = space < 0 ? activity.getClass().getMethod(name) : activity.getClass().getMethod(name, String.class);
            Object result = space < 0 ? method.invoke(activity) : method.invoke(activity, line.substring(space + 1));
            if (method.getReturnType() != void.class) {
                System.out.println("  returned " + result);
            }
            printMessages();
        }
        controller.pause().stop().destroy();
        server.stop();
    }

    private static <T extends Activity> ActivityController<T> open(Class<?> activityClass, Intent launch) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) activityClass;
        return Robolectric.buildActivity(type, launch).setup();
    }

    /** Waits for the asynchronous messages until none has come for a second, printing each. */
    private void printMessages() throws InterruptedException {
        Unity.settle(1000);
        List<String> messages = Unity.messages();
        for (; printed < messages.size(); printed++) {
            System.out.println("  Unity <- " + messages.get(printed));
        }
    }
}
