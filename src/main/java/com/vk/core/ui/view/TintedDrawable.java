/*
 * Wraps another drawable and recolors it according to its own state. The wrapper mutates the
 * child, registers itself as the child's callback, and passes the child's invalidate and schedule
 * requests on to its own callback. Drawing, size, opacity and bounds are all delegated to the
 * child. Each state change picks a color from the ColorStateList, applies it to the child as an
 * SRC_IN filter, and sets the child's alpha depending on whether the state includes
 * state_selected.
 */
package com.vk.core.ui.view;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class TintedDrawable extends Drawable implements Drawable.Callback
{
    /**
     * Mutated child, so the color filter and alpha set here do not spread to other drawables that
     * share the same constant state.
     */
    private Drawable drawable;
    private ColorStateList tint;

    /**
     * Alpha used while the state contains state_selected; normalAlpha is used otherwise. Both
     * start fully opaque.
     */
    private int selectedAlpha = 255;
    private int normalAlpha = 255;

    public TintedDrawable(Drawable drawable, int tintColor)
    {
        // A list with one entry whose state set is empty matches every state, so tintColor applies
        // whatever the state is.
        this(drawable, new ColorStateList(new int[][]{
                new int[]{}
            }, new int[]{
                tintColor
            }));
    }

    public TintedDrawable(Drawable drawable, ColorStateList tint)
    {
        super();
        this.drawable = drawable.mutate();
        // Without this callback, the child's invalidate and schedule calls would not reach this
        // wrapper or the view that hosts it.
        this.drawable.setCallback(this);

        this.tint = tint;
        // Applies the tint once with an empty state, so the default color is already set before
        // any real setState arrives.
        onStateChange(new int[]{
        });
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        drawable.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight()
    {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth()
    {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity()
    {
        return drawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who)
    {
        invalidateSelf();
    }

    @Override
    public boolean isStateful()
    {
        return tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state)
    {
        super.onStateChange(state);

        // A state with no matching entry falls back to the default color, so the child always gets
        // some filter.
        final int tintColor = tint.getColorForState(state, tint.getDefaultColor());
        // SRC_IN keeps the child's alpha shape and replaces its colors with tintColor.
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

        boolean stateSelected = false;

        for (int stateAttr : state)
        {
            if (stateAttr == android.R.attr.state_selected)
            {
                stateSelected = true;
                break;
            }
        }

        drawable.setState(state);
        // The state is passed to the child before its alpha is set, so the alpha is applied after
        // any state-driven change in the child.
        drawable.setAlpha(stateSelected ? selectedAlpha : normalAlpha);

        // Always reports a change, so the framework invalidates on every state update, even when
        // the color stays the same.
        return true;
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when)
    {
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha)
    {
        // Overwrites both alphas, so after this call selected and normal states draw with the same
        // alpha.
        selectedAlpha = alpha;
        normalAlpha = alpha;

        drawable.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom)
    {
        super.setBounds(left, top, right, bottom);
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what)
    {
        unscheduleSelf(what);
    }
}
