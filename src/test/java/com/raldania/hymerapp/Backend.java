package com.raldania.hymerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.login.AccountLoginActivity;
import com.raldania.hymerapp.utils.HyHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * Starts the backend replacement (stubs/server) once, on a free port of 127.0.0.1, and points the
 * app's settings at it before the app reads them.
 */
public final class Backend {

    private static BackendServer server;
    /** The app's io work (its requests) that has been handed on and not yet ended. */
    private static final AtomicInteger working = new AtomicInteger();

    static {
        ExecutorService pool = Executors.newCachedThreadPool();
        Scheduler io = Schedulers.from(command -> {
            working.incrementAndGet();
            pool.execute(() -> {
                try {
                    command.run();
                } finally {
                    working.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    private Backend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = new BackendServer();
                int port = server.start(0, "stubs/server/seed.json");
                String host = "http://127.0.0.1:" + port;
                System.setProperty("hymerapp.baseUrl", host + "/mer_app");
                System.setProperty("hymerapp.payUrl", host + "/union_inter/order/quickPay.do");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Signs in through the login screen as a user does, so that the token and the user are stored
     * as the app stores them; returns the login screen, which has started MainActivity.
     */
    public static AccountLoginActivity signIn(String userName, String password) {
        start();
        HyHelper.setToken(null);
        HyHelper.setUserInfo(null);
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(userName);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> HyHelper.getToken() != null);
        return login;
    }

    /**
     * Awaits the next start of the screen (skipping other starts on the way) and returns its
     * intent, to build the screen from.
     */
    public static Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Signs in and builds the MainActivity the login screen started, with its first replies in. */
    public static MainActivity main(String userName) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(signIn(userName, "123456")).getNextStartedActivity()).setup().get();
        await(() -> true);
        return main;
    }

    /** The row of a list that shows the text in the view with the id, or null. */
    public static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i).findViewById(id);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the view with the id in the popup window shown last. */
    public static void clickInPopup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the permission request the activity made last, all granted, through the system's
     * reply to the request it started, so the activity may ask again.
     */
    public static void grantPermissions(Activity activity) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]));
    }

    /**
     * Idles the paused main looper until the condition holds, as replies arrive from the server,
     * and then until no request is under way and no reply waits for the main looper.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            idle(end);
        }
        while (working.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
            idle(end);
        }
    }

    private static void idle(long end) {
        if (System.currentTimeMillis() > end) {
            throw new AssertionError("timed out waiting for the backend");
        }
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends data to a path as the signed-in user, for a test's preconditions; returns the reply's
     * data and fails on an error reply.
     */
    public static JsonElement post(String path, String data) {
        JsonObject body = new JsonObject();
        body.addProperty("token", HyHelper.getToken());
        body.add("data", JsonParser.parseString(data));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hymerapp.baseUrl") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (reply.get("code").getAsInt() != 0) {
                    throw new AssertionError(path + ": " + reply.get("msg").getAsString());
                }
                return reply.get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
