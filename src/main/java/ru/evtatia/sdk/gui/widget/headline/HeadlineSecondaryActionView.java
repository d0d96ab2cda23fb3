/*
 * Reuses the action headline unchanged except for the title, which gets the Caption1 text
 * appearance through the protected constructor. The action label keeps the body appearance and the
 * colorPrimary the superclass gives it.
 */
package ru.evtatia.sdk.gui.widget.headline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;

/**
 * {@link HeadlinePrimaryActionView} with the title in the caption typography and secondary colour.
 */
public class HeadlineSecondaryActionView extends HeadlinePrimaryActionView {

    /**
     * Chains down to the three-argument constructor, so every way of creating this view gets the
     * caption title.
     */
    public HeadlineSecondaryActionView(@NonNull Context context) {
        this(context, null);
    }

    public HeadlineSecondaryActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlineSecondaryActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.style.GuiWidget_Text_Caption1);
    }
}
