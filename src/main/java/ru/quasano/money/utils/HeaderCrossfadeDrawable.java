/*
 * Crossfades between two drawables painted over the same bounds. draw computes a progress from 0
 * to 1, gives it to the first drawable as alpha and the remainder to the second, then paints the
 * second below the first. startTransition records a start time and lets draw animate, invalidating
 * itself every frame until the duration has passed. setMode instead jumps straight to the end
 * state.
 */
package ru.quasano.money.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HeaderCrossfadeDrawable extends Drawable {

    // in this mode the first drawable fades out and the second one is shown
    private static final int MODE_HIDE = 1;

    @IntRange(from = 0)
    private long duration;
    private boolean animating;
    /**
     * Only MODE_HIDE is named. Any other value ends with the first drawable fully shown and the
     * second hidden.
     */
    private int mode = MODE_HIDE;
    private long startTime;
    @NonNull
    private final Drawable firstDrawable;
    @NonNull
    private final Drawable secondDrawable;
    @NonNull
    private final Interpolator interpolator = new LinearInterpolator();

    /**
     * A null drawable becomes a transparent ColorDrawable, so draw never needs a null check.
     */
    public HeaderCrossfadeDrawable(@Nullable Drawable first, @Nullable Drawable second) {
        firstDrawable = first == null ? emptyDrawable() : first;
        secondDrawable = second == null ? emptyDrawable() : second;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    // NOTE: implementation relies only on child drawables
    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @NonNull
    private static Drawable emptyDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    private void finishTransition() {
        animating = false;
        invalidateSelf();
    }

    public void setMode(int mode) {
        this.mode = mode;
        finishTransition();
    }

    /**
     * Asking for the mode already set does nothing, even while a transition toward it is still
     * running.
     */
    public void startTransition(@IntRange(from = 0) long duration, int mode) {
        if (this.mode == mode) {
            return;
        }

        this.duration = duration;
        this.mode = mode;
        this.startTime = SystemClock.elapsedRealtime();
        this.animating = true;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        long now = SystemClock.elapsedRealtime();

        float progress;
        if (animating) {
            // Progress grows linearly with elapsed time and is clamped to 0..1. For MODE_HIDE it
            // is then inverted so the first drawable fades out; e.g. 150 ms into a 300 ms hide
            // gives 0.5, which is alpha 127 for both drawables.
            float value = interpolator.getInterpolation((float) (now - startTime) / duration);
            progress = value < 0 ? 0 : value > 1 ? 1 : value;
            if (mode == MODE_HIDE) {
                progress = 1 - progress;
            }
        } else {
            progress = mode == MODE_HIDE ? 0 : 1;
        }

        float secondAlpha = 1 - progress;
        firstDrawable.setAlpha((int) (255 * progress));
        secondDrawable.setAlpha((int) (255 * secondAlpha));

        secondDrawable.draw(canvas);
        firstDrawable.draw(canvas);

        // The frame that passes the end time still invalidates once, so the next draw paints the
        // static end state.
        if (animating) {
            animating = now < (startTime + duration);
            invalidateSelf();
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        firstDrawable.setBounds(left, top, right, bottom);
        secondDrawable.setBounds(left, top, right, bottom);
    }

}
