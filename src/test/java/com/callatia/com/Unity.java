package com.callatia.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What Unity receives: the BridgeReceive payloads that the stand-in player logged, in order. */
final class Unity {
    private static final String PREFIX = "MainStart.BridgeReceive ";

    static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (item.msg.startsWith(PREFIX)) {
                messages.add(item.msg.substring(PREFIX.length()));
            }
        }
        return messages;
    }

    /** Runs the main looper, as Android would, until a message that starts with prefix arrives. */
    static String await(String prefix) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String message : messages()) {
                if (message.startsWith(prefix)) {
                    return message;
                }
            }
        }
        throw new AssertionError("no message " + prefix + " in " + messages());
    }

    /** Runs the main looper until no new message has come for quietMillis. */
    static void settle(long quietMillis) throws InterruptedException {
        int seen = -1;
        for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < quietMillis; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (messages().size() != seen) {
                seen = messages().size();
                quietSince = System.currentTimeMillis();
            }
        }
    }
}
