/*
 * Fetches one file over HTTP on a background thread for each start request, then stops.
 * onStartCommand reads the extras and starts a thread. download writes the response body to a
 * temporary file and renames it into place. Failures are only logged.
 */
package com.raldania.hymerapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads a new app version. Started with the extras "versionName" and "versionUrl"; the file
 * is saved as &lt;versionName&gt;.apk in the app's external files directory (the internal cache
 * when there is none), then the service stops itself.
 */
public class DownLoadService extends Service {

    private static final String TAG = "DownLoadService";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The intent can be null when the system restarts a service, so each extra is read behind
        // a null check.
        final String name = intent == null ? null : intent.getStringExtra("versionName");
        final String url = intent == null ? null : intent.getStringExtra("versionUrl");
        if (TextUtils.isEmpty(url)) {
            // With no URL there is nothing to do. Stopping by startId lets a newer pending request
            // keep the service alive.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // onStartCommand runs on the main thread, so the network work is moved to a new thread.
        new Thread(() -> {
            // A missing name falls back to "update", giving update.apk.
            download(url, TextUtils.isEmpty(name) ? "update" : name);
            stopSelf(startId);
        }, TAG).start();
        return START_NOT_STICKY;
    }

    private void download(String url, String name) {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getCacheDir();
        }
        // Every character other than a letter, digit, underscore, dot or hyphen becomes an
        // underscore, so "1.2 beta" is saved as 1.2_beta.apk.
        File target = new File(dir, name.replaceAll("[^\\w.-]", "_") + ".apk");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body ends the download without creating any file.
            if (!response.isSuccessful() || body == null) {
                Log.w(TAG, "download failed: HTTP " + response.code());
                return;
            }
            // Writing to a .part file first means the target only appears once the whole body is
            // on disk; an interrupted download leaves just the .part file.
            File part = new File(dir, target.getName() + ".part");
            try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                sink.writeAll(body.source());
            }
            if (!part.renameTo(target)) {
                Log.w(TAG, "cannot rename " + part);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "download failed", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
