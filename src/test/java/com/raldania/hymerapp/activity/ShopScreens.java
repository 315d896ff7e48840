/*
 * Static helpers that the shop-area Robolectric tests use to drive screens. A started screen is
 * only recorded, not launched, so back and pickPicture take the intent the caller recorded and
 * feed a result back into it. row and find locate views inside lists and popups, and
 * locateInBeijing and grant set up permissions and a location fix. call posts to the backend
 * through the app's own Retrofit helper, waits with Backend.await until a reply arrives, and
 * parses it as JSON. The only shared state is the picture counter used by pickPicture.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.io.OutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONTokener;
import org.robolectric.RuntimeEnvironment;

/** Steps the shop-area tests share: signing in, following started screens, picking pictures. */
final class ShopScreens {

    /**
     * Counts the pictures pickPicture inserts so that each one gets its own display name. Because
     * of the pre-increment, the first call inserts picked1.png and the second inserts picked2.png.
     */
    private static int pictures;

    /**
     * Cannot be instantiated; every helper here is static.
     */
    private ShopScreens() {
    }

    /** Signs in and opens a tab (rb_main_shop, rb_main_my). */
    static MainActivity tab(String user, int tab) {
        MainActivity main = Backend.main(user);
        main.findViewById(tab).performClick();
        // The condition already holds, so this call waits for nothing in particular; it is made
        // only for whatever Backend.await does before it returns.
        Backend.await(() -> true);
        return main;
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void back(Activity caller, Activity done) {
        // The finished screen's own intent serves as the request intent. Robolectric uses it to
        // find the request code the caller started it with, so done must have been built from
        // exactly the intent the caller recorded.
        Intent started = done.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    static String text(Activity a, int id) {
        // Searching from the decor view lets this overload reuse the View overload's lookup and
        // cast.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView, and
        // NullPointerException when no view has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, so only listeners that watch text changes will
     * see it.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The row's view at this adapter position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out the list at a fixed 1080 by 6000 pixels makes it bind a holder
        // for each row that fits in that height. A position outside that height has no holder, so
        // findViewHolderForAdapterPosition returns null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the button with this text inside the latest popup window. */
    static void clickInPopup(String label) {
        Application app = RuntimeEnvironment.getApplication();
        // getLatestPopupWindow is null when no popup has been shown, and find returns null when no
        // view has this exact text; either case ends in a NullPointerException here.
        View button = find(shadowOf(app).getLatestPopupWindow().getContentView(), label);
        button.performClick();
    }

    /** The view showing exactly this text, or null. */
    static View find(View root, String label) {
        // Searches depth-first and checks the view itself before its children, so the first match
        // in child order wins. The text must equal the label exactly; containing it is not enough.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the gallery pick the activity started last with a new picture in the media store. */
    static void pickPicture(Activity activity) throws IOException {
        // getNextStartedActivity takes this intent off the activity's record of started intents,
        // so it is handed out only once. The assertion fails if the intent is not a pick.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked" + ++pictures + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The picture goes into the media store through the content resolver, so the content URI
        // can be opened the way a gallery result would be. A 40 by 40 bitmap is then written as
        // PNG; PNG is lossless, so the quality of 100 is ignored.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick intent identifies the request, and the result carries the new picture's URI as
        // its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Grants location and sets a fix at Tiananmen Square, Beijing. */
    static void locateInBeijing() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the fix is set. The fix is stamped with the
        // current clock time rather than left at zero.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9037);
        fix.setLongitude(116.3978);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Calls a backend path as the signed-in user, through the app's network layer; returns the data. */
    @SuppressWarnings("unchecked")
    static <T> T call(String path) {
        // A one-element array lets the anonymous observer store the reply somewhere the enclosing
        // method can read it.
        String[] reply = new String[1];
        RetrofitCreateHelper.getInstance().postJson(path, RequestUtil.RequestProtocol(), new BaseObserver(new CompositeDisposable()) {
            @Override
            public void onSuccess(String json) {
                reply[0] = json;
            }

            @Override
            public void onError(int code, String msg) {
                // Errors fill the same slot, so the message is parsed as JSON as well. If the
                // tokener cannot parse it, the AssertionError below carries the raw text.
                reply[0] = msg;
            }
        });
        // Waits through Backend.await until one of the two callbacks has filled the slot.
        Backend.await(() -> reply[0] != null);
        try {
            // T is inferred from the caller's target type, for example JSONArray for a list reply.
            // The cast is unchecked, so a mismatch shows up as a ClassCastException at the
            // caller's assignment.
            return (T) new JSONTokener(reply[0]).nextValue();
        } catch (JSONException e) {
            throw new AssertionError(reply[0], e);
        }
    }
}
