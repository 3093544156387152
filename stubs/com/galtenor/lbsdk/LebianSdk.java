/*
 * Small working replacement for the LeBian background download SDK (its package host is not here),
 * with the static members CangMingActivity calls. It downloads the split package that the
 * manifest's meta-data "lbsdk.split_url" names into the app's files folder on a background thread,
 * unpacks that zip there, and reports to the ITwiceLoadCallback on the main thread.
 */
package com.galtenor.lbsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Enumeration;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * State lives in static volatile fields shared by the caller's thread, one worker thread and the
 * reports posted to the main thread. twiceLoadBackground holds the class lock and ignores a second
 * start while a download or extraction is running. Each worker keeps the run counter it started
 * with, and destroy raises that counter: the old worker then stops quietly, and any report it
 * already queued is dropped, because post checks the counter and the current callback again on the
 * main thread. closeDownload is only checked between 8192-byte reads. A restart overwrites the zip
 * and counts from zero. Progress is posted only when the whole percent changes. With no content
 * length the percent stays 0, and totalSize is taken from the bytes read afterwards.
 */
public class LebianSdk {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    /** Stopped by closeDownload, or asked to start while closed; openDownload starts it again. */
    public static final int STATE_PAUSED = 2;
    public static final int STATE_EXTRACTING = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_FAILED = 5;

    private static final String SPLIT_URL = "lbsdk.split_url";
    private static final int TIMEOUT_MS = 15000;

    private static volatile int state = STATE_IDLE;
    private static volatile long totalSize;
    private static volatile long gotSize;
    private static volatile boolean closed;
    /** Raised by destroy, so a running download stops without a word. */
    private static volatile int run;
    private static volatile ITwiceLoadCallback callback;

    /** A failed write to the files folder, told apart from a failed read of the network. */
    private static class WriteFailed extends IOException {
        WriteFailed(IOException cause) {
            super(cause);
        }
    }

    public static void setTwiceloadCallback(Context context, ITwiceLoadCallback twiceLoadCallback) {
        callback = twiceLoadCallback;
    }

    public static synchronized void twiceLoadBackground(Context context) {
        if (state == STATE_DOWNLOADING || state == STATE_EXTRACTING) {
            return;
        }
        if (closed) {
            state = STATE_PAUSED;
            return;
        }
        final Context app = context.getApplicationContext();
        final int myRun = run;
        state = STATE_DOWNLOADING;
        gotSize = 0;
        totalSize = 0;
        new Thread(() -> load(app, myRun), "lbsdk-twiceload").start();
    }

    public static int getDownloadStatus() {
        return state;
    }

    public static long getTotalSize(Context context, boolean includeGot) {
        return totalSize;
    }

    public static long getCurrentDlSize(Context context) {
        return gotSize;
    }

    public static boolean isDownloadFinished(Context context) {
        return totalSize > 0 && gotSize >= totalSize;
    }

    public static boolean isTwloadFinished(Context context) {
        return state == STATE_FINISHED;
    }

    public static void closeDownload(Context context) {
        closed = true;
    }

    public static synchronized void openDownload(Context context) {
        closed = false;
        if (state == STATE_PAUSED) {
            twiceLoadBackground(context);
        }
    }

    public static synchronized void destroy(Context context) {
        run++;
        callback = null;
        closed = false;
        state = STATE_IDLE;
        gotSize = 0;
        totalSize = 0;
    }

    private static void load(Context app, int myRun) {
        File zip = new File(app.getFilesDir(), "twiceload.zip");
        HttpURLConnection conn = null;
        try {
            String url = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(SPLIT_URL);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (conn.getResponseCode() >= 400) {
                fail(myRun, ITwiceLoadCallback.TYPE_TWICE_LOAD_ERROR_NETWORK, ITwiceLoadCallback.TYPE_NET_ERROR_URL);
                return;
            }
            long total = conn.getContentLengthLong();
            totalSize = total;
            if (!download(conn, zip, total, myRun) || myRun != run) {
                return;
            }
            state = STATE_EXTRACTING;
            extract(zip, app.getFilesDir(), myRun);
            zip.delete();
            if (myRun == run) {
                state = STATE_FINISHED;
                post(myRun, ITwiceLoadCallback::onDismissYourDialog);
            }
        } catch (WriteFailed e) {
            fail(myRun, ITwiceLoadCallback.TYPE_TWICE_LOAD_ERROR_NO_SPACE, 0);
        } catch (SocketTimeoutException e) {
            fail(myRun, ITwiceLoadCallback.TYPE_TWICE_LOAD_ERROR_NETWORK, ITwiceLoadCallback.TYPE_NET_ERROR_TIME_OUT);
        } catch (MalformedURLException | PackageManager.NameNotFoundException e) {
            fail(myRun, ITwiceLoadCallback.TYPE_TWICE_LOAD_ERROR_NETWORK, ITwiceLoadCallback.TYPE_NET_ERROR_URL);
        } catch (IOException e) {
            fail(myRun, ITwiceLoadCallback.TYPE_TWICE_LOAD_ERROR_NETWORK, ITwiceLoadCallback.TYPE_NET_ERROR_COMMON);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Returns false when the download was stopped before all bytes were in. */
    private static boolean download(HttpURLConnection conn, File zip, long total, int myRun) throws IOException {
        long start = System.nanoTime();
        long got = 0;
        int lastPercent = -1;
        try (InputStream in = conn.getInputStream(); OutputStream out = open(zip)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (myRun != run || closed) {
                    if (myRun == run) {
                        state = STATE_PAUSED;
                    }
                    return false;
                }
                write(out, buffer, n);
                got += n;
                gotSize = got;
                int percent = total > 0 ? (int) (got * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final long loaded = got;
                    final long speed = got * 1000000000L / Math.max(1, System.nanoTime() - start);
                    post(myRun, cb -> {
                        cb.onDownloadSize(loaded, total);
                        cb.onProgress(percent);
                        cb.onSpeed(speed);
                    });
                }
            }
        }
        if (total <= 0) {
            totalSize = got;
        }
        return true;
    }

    private static void extract(File zip, File dir, int myRun) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            int count = zipFile.size();
            int done = 0;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = open(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            write(out, buffer, n);
                        }
                    }
                }
                final int percent = ++done * 100 / count;
                post(myRun, cb -> cb.onExtract(percent));
            }
        }
    }

    private static OutputStream open(File file) throws WriteFailed {
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            throw new WriteFailed(e);
        }
    }

    private static void write(OutputStream out, byte[] buffer, int n) throws WriteFailed {
        try {
            out.write(buffer, 0, n);
        } catch (IOException e) {
            throw new WriteFailed(e);
        }
    }

    private static void fail(int myRun, int errorType, int errorCode) {
        if (myRun == run) {
            state = STATE_FAILED;
            post(myRun, cb -> cb.onError(errorType, errorCode));
        }
    }

    private static void post(int myRun, Consumer<ITwiceLoadCallback> report) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ITwiceLoadCallback cb = callback;
            if (cb != null && myRun == run) {
                report.accept(cb);
            }
        });
    }
}
