/*
 * Runs CangMingActivity's split-package download under Robolectric and checks what Unity is told.
 * servePackage writes a two-entry zip into a temporary folder and starts a PlatformServer over
 * that folder. startDownload registers the callback and starts the download, and each test then
 * waits on the reported messages through Unity.await or Unity.settle. stop unwinds the activity's
 * lifecycle and stops the server when the test created one.
 */
package com.callatia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    @Rule
    public TemporaryFolder served = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity. setup takes
     * that activity through creation to the resumed state, which stop later unwinds.
     */
    private final ActivityController<CangMingActivity> controller = Robolectric.buildActivity(CangMingActivity.class).setup();
    private final CangMingActivity activity = controller.get();
    private final byte[] asset = new byte[100000];
    private PlatformServer server;

    {
        // A fixed seed gives the same 100000 bytes on every run, so a failed byte comparison can
        // be reproduced.
        new Random(7).nextBytes(asset);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        // The server is null when the test never started one, as in
        // nothingListeningIsACommonNetworkError.
        if (server != null) {
            server.stop();
        }
    }

    /** Serves a zip of two entries, split/asset.bin holding the asset bytes and split/readme.txt. */
    private File servePackage() throws Exception {
        File zip = served.newFile("package.zip");
        // Closing the stream writes the zip's central directory, so the archive is complete before
        // the server is started over the folder.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("split/asset.bin"));
            out.write(asset);
            out.putNextEntry(new ZipEntry("split/readme.txt"));
            out.write("second part".getBytes(StandardCharsets.UTF_8));
        }
        server = new PlatformServer(PlatformServer.shippedSettings(), served.getRoot());
        return zip;
    }

    private void startDownload() {
        activity.SetTwiceloadCallback();
        activity.StartTwiceLoad();
    }

    @Test
    public void downloadsAndUnpacksTheSplitPackage() throws Exception {
        File zip = servePackage();
        startDownload();

        Unity.await("102#");
        assertTrue(Unity.messages().contains("101#4#" + zip.length() + "#" + zip.length()));
        assertTrue(Unity.messages().contains("101#1#100"));
        // Unpacking reports one step per entry. With two entries the percentages come out as
        // 1*100/2 = 50 and 2*100/2 = 100.
        assertTrue(Unity.messages().contains("101#3#50"));
        assertTrue(Unity.messages().contains("101#3#100"));
        assertTrue(Unity.messages().stream().anyMatch(m -> m.startsWith("101#2#")));
        assertEquals(zip.length(), activity.GetLeBianFenBaoTotalSize());
        assertEquals(zip.length(), activity.GetLeBianFenBaoGotSize());
        assertTrue(activity.IsLeBianDownloadFinished());
        assertTrue(activity.IsTwloadFinished());
        assertEquals(4, activity.GetLeBianDownloadState());
        assertTrue(Arrays.equals(asset, Files.readAllBytes(new File(activity.getFilesDir(), "split/asset.bin").toPath())));
    }

    @Test
    public void closedDownloadWaitsForOpen() throws Exception {
        servePackage();
        activity.CloseLeBianDownload();
        startDownload();
        Unity.settle(300);
        assertEquals(2, activity.GetLeBianDownloadState());
        // Settling for 300 ms gives a started download time to report. While the download is
        // closed, no message of the 100, 101 or 102 families may arrive.
        assertFalse(Unity.messages().stream().anyMatch(m -> m.startsWith("10")));

        activity.OpenLeBianDownload();
        Unity.await("102#");
        assertTrue(activity.IsTwloadFinished());
    }

    @Test
    public void missingPackageIsAnUrlError() throws Exception {
        server = new PlatformServer(PlatformServer.shippedSettings(), served.getRoot());
        startDownload();

        assertEquals("100#TYPE_TWICE_LOAD_ERROR_NETWORK->TYPE_NET_ERROR_URL", Unity.await("100#"));
        assertFalse(activity.IsTwloadFinished());
    }

    @Test
    public void nothingListeningIsACommonNetworkError() throws Exception {
        startDownload();

        // No server is created, so the connection is refused rather than timing out, and the
        // expected code is the common one.
        assertEquals("100#TYPE_TWICE_LOAD_ERROR_NETWORK->TYPE_NET_ERROR_COMMON", Unity.await("100#"));
    }
}
