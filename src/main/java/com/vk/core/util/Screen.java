package com.vk.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Screen metrics of the device: dp/sp to pixel conversion, display sizes and the screen class
 * (tablet, orientation).
 *
 * Conversions use the system display metrics, so they work without a context.
 */
public final class Screen {

    /** Smallest screen width, in dp, from which the device counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private Screen() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Density of the screen: pixels in one dp.
     */
    public static float density() {
        return metrics().density;
    }

    /**
     * [dp] in pixels, rounded to the nearest pixel.
     */
    public static int dp(int dp) {
        return Math.round(dp * density());
    }

    /**
     * [dp] in pixels, rounded to the nearest pixel.
     */
    public static int dp(float dp) {
        return Math.round(dp * density());
    }

    /**
     * [dp] in pixels, without rounding.
     */
    public static float dpFloat(float dp) {
        return dp * density();
    }

    /**
     * [dp] in pixels, without rounding.
     */
    public static float dpToPx(float dp) {
        return dpFloat(dp);
    }

    /**
     * [dp] in whole pixels (rounded).
     */
    public static int toIntPx(int dp) {
        return dp(dp);
    }

    /**
     * [dp] in whole pixels (rounded).
     */
    public static int toPixels(int dp) {
        return dp(dp);
    }

    /**
     * [sp] (scaled by the user's font size) in pixels.
     */
    public static float spFloat(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    /**
     * Width of the screen in pixels.
     */
    public static int width() {
        return metrics().widthPixels;
    }

    /**
     * Height of the screen in pixels, without the system decorations.
     */
    public static int height() {
        return metrics().heightPixels;
    }

    /**
     * Height of the display in pixels, as the system display metrics give it.
     */
    public static int displayHeight() {
        return metrics().heightPixels;
    }

    /**
     * Real size of the default display in pixels (system bars included); falls back to the
     * window metrics when there is no window manager.
     */
    @NonNull
    public static Point getPhysicalDisplaySize(@NonNull Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            display.getRealSize(size);
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    /**
     * Whether the device is a tablet: its smallest screen width is at least 600 dp.
     * Without a context the system configuration is used.
     */
    public static boolean isTablet(@Nullable Context context) {
        Configuration configuration = context != null
                ? context.getResources().getConfiguration()
                : Resources.getSystem().getConfiguration();
        return configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /**
     * Whether [context]'s screen is in portrait orientation.
     */
    public static boolean p(@NonNull Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Whether [context]'s screen is in landscape orientation.
     */
    public static boolean l(@NonNull Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Keeps the screen of [activity] on while [keepOn] holds, and lets it turn off again after.
     */
    public static void setKeepScreenOn(@NonNull Activity activity, boolean keepOn) {
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
