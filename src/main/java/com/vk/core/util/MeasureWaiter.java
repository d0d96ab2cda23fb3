/*
 * Calls back with a view's measured size as soon as both dimensions are positive. If the view is
 * already measured, the callback runs at once. Otherwise a waiter registers itself as a pre-draw
 * listener and checks again before each frame. When both sizes become positive, it unregisters and
 * calls back once. The waiter holds the view weakly, and only the tree observer keeps the waiter
 * reachable.
 */
package com.vk.core.util;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class MeasureWaiter implements ViewTreeObserver.OnPreDrawListener
{
    private final WeakReference<View> viewRef;
    private final SizeCallback callback;

    private MeasureWaiter(final View view, final SizeCallback callback)
    {
        viewRef = new WeakReference<>(view);
        this.callback = callback;

        final ViewTreeObserver vto = view.getViewTreeObserver();
        // Registering here is what keeps the waiter alive, since whenMeasured discards the new
        // instance.
        vto.addOnPreDrawListener(this);
    }

    public static void whenMeasured(final View view, final SizeCallback callback)
    {
        final int width, height;
        if (view == null)
        {
            width = 0;
        }
        else
        {
            width = view.getMeasuredWidth();
        }

        if (view == null)
        {
            height = 0;
        }
        else
        {
            height = view.getMeasuredHeight();
        }

        // Both sizes must be positive; a 300 by 0 view still waits.
        if (width > 0 && height > 0)
        {
            callback.onSizeMeasured(width, height);
        }
        else
        {
            new MeasureWaiter(view, callback);
        }
    }

    @Override
    public boolean onPreDraw()
    {
        View view = viewRef.get();
        if (view == null)
        {
            // Returning true lets the frame draw even though no check could run.
            return true;
        }

        ViewTreeObserver vto = view.getViewTreeObserver();
        // A dead observer cannot take a removal, so the frame just proceeds.
        if (!vto.isAlive())
        {
            return true;
        }

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width > 0 && height > 0)
        {
            // The listener is removed before calling back, so the callback runs only once.
            vto.removeOnPreDrawListener(this);
            callback.onSizeMeasured(width, height);
        }

        // Always true, so this listener never cancels a frame.
        return true;
    }

    public interface SizeCallback
    {
        void onSizeMeasured(int width, int height);
    }
}
