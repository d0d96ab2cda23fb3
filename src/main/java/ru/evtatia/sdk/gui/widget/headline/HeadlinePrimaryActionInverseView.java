/*
 * Recolours an action headline once the superclass constructor has built it. Both the title and
 * the action label get the theme's colorOnPrimary, replacing the colorPrimary the superclass gave
 * the action.
 */
package ru.evtatia.sdk.gui.widget.headline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.color.MaterialColors;

/**
 * {@link HeadlinePrimaryActionView} for coloured backgrounds: title and action take the colour
 * drawn on primary.
 */
public class HeadlinePrimaryActionInverseView extends HeadlinePrimaryActionView {

    public HeadlinePrimaryActionInverseView(@NonNull Context context) {
        this(context, null);
    }

    public HeadlinePrimaryActionInverseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlinePrimaryActionInverseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Resolved against this view's context, so a theme overlay applied to that context changes
        // the colour.
        int color = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnPrimary);
        getTitleView().setTextColor(color);
        ((TextView) getActionView()).setTextColor(color);
    }
}
