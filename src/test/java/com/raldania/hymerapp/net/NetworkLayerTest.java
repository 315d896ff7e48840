/*
 * Sends requests built by RequestUtil through RetrofitCreateHelper and checks which callback of a
 * BaseObserver or UploadObserver gets the reply, with Robolectric supplying the Android side. Each
 * anonymous observer writes into the shared success or error reference. The three tests that go
 * over the network poll those references through Backend.await before they assert. setUp sets the
 * token to null before each test, so the token set in unknownTokenLogsOut cannot carry over.
 */
package com.raldania.hymerapp.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.login.AccountLoginActivity;
import com.raldania.hymerapp.utils.HyHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RequestUtil → RetrofitCreateHelper → BaseObserver / UploadObserver against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Filled by the observers' callbacks. JUnit builds a new test instance for each test method,
     * so both start null every time.
     */
    private final AtomicReference<String> success = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    @Before
    public void setUp() {
        Backend.start();
        HyHelper.setToken(null);
    }

    /**
     * Builds a new observer for each request. onSuccess keeps the JSON string it is given, and
     * onError joins code and message with a space, so code 1 shows as "1 ..." for the prefix check
     * below.
     */
    private BaseObserver observer() {
        return new BaseObserver(disposable) {
            @Override
            public void onSuccess(String json) {
                success.set(json);
            }

            @Override
            public void onError(int code, String msg) {
                error.set(code + " " + msg);
            }
        };
    }

    @Test
    public void signedReplyReachesOnSuccessAndErrorsReachOnError() throws Exception {
        JSONObject data = new JSONObject().put("userName", "shop01").put("password", "123456");
        RetrofitCreateHelper.getInstance().postJson("/admin/login", RequestUtil.RequestProtocol("1.1", data), observer());
        // Waiting on either callback lets an error end the wait too. In that case success stays
        // null, and the JSONObject constructor below fails the test.
        Backend.await(() -> success.get() != null || error.get() != null);
        assertEquals("shop01", new JSONObject(success.get()).getString("userName"));

        // Sends the same login with only the password changed. success still holds the first
        // reply, so the wait below looks at error alone.
        data.put("password", "wrong");
        RetrofitCreateHelper.getInstance().postJson("/admin/login", RequestUtil.RequestProtocol("1.1", data), observer());
        Backend.await(() -> error.get() != null);
        assertTrue(error.get(), error.get().startsWith("1 "));
    }

    @Test
    public void replyWithAWrongSignIsAnError() {
        // Calls onNext directly, with no request. The sign does not match the rest of the reply,
        // so the reply must reach onError as code -1 and never reach onSuccess.
        observer().onNext("{\"code\":0,\"msg\":\"成功\",\"timeStamp\":\"1\",\"sign\":\"bad\",\"data\":{}}");
        assertNull(success.get());
        assertEquals("-1 返回数据错误", error.get());
    }

    @Test
    public void unknownTokenLogsOut() {
        HyHelper.setToken("no-such-token");
        RetrofitCreateHelper.getInstance().postJson("/admin/login", RequestUtil.RequestProtocol("1.1"), observer());
        Application app = RuntimeEnvironment.getApplication();
        // The token going back to null marks the logout. Only after that is the next started
        // activity read, and a null there fails the test.
        Backend.await(() -> HyHelper.getToken() == null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void uploadGivesTheFileUrl() throws Exception {
        byte[] bytes = {1, 2, 3, 4};
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "头像.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), bytes));
        RetrofitCreateHelper.getInstance().upload(OkNetUrl.UPLOAD_PIC, Collections.singletonMap("fileType", "1"), part,
                new UploadObserver(disposable) {
                    @Override
                    public void onSuccess(String json) {
                        success.set(json);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        error.set(msg);
                    }
                });
        Backend.await(() -> success.get() != null || error.get() != null);
        JSONObject reply = new JSONObject(success.get());
        assertEquals("1", reply.getString("status"));
        // Opening the returned fileUrl must give back exactly the four uploaded bytes.
        try (InputStream in = new URL(reply.getString("fileUrl")).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
