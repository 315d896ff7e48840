/*
 * Boots the app under Robolectric against the local backend, renders the first Activity's window
 * to target/screen.png and prints what it shows. Backend.start runs before the Activity is built
 * so that the app reads the backend's address. Backend.await afterwards lets the first requests
 * and their replies finish before anything is drawn.
 */
package com.raldania.hymerapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldania.hymerapp.activity.GuideActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start command: starts the backend replacement, launches the app from
 * MyApplication and its launcher (GuideActivity) under Robolectric, writes the screen it shows to
 * target/screen.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Backend.await(() -> true);
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        // The window is measured and laid out at a fixed 720 by 1280 pixels so that it matches the
        // bitmap below exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false for hidden views and for those under a hidden parent, so whole hidden
        // subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their non-empty text is printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
