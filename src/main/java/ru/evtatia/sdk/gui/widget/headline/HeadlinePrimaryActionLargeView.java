/*
 * Reuses the action headline's layout and behaviour unchanged. It passes the second-level title
 * appearance to the protected constructor in place of the third-level one the public constructors
 * use.
 */
package ru.evtatia.sdk.gui.widget.headline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;

/**
 * {@link HeadlinePrimaryActionView} with the title in the second-level title typography.
 */
public class HeadlinePrimaryActionLargeView extends HeadlinePrimaryActionView {

    public HeadlinePrimaryActionLargeView(@NonNull Context context) {
        this(context, null);
    }

    public HeadlinePrimaryActionLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing 0 means no theme attribute supplies a default style; only the given attrs apply.
        this(context, attrs, 0);
    }

    public HeadlinePrimaryActionLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.style.GuiWidget_Text_Title2);
    }
}
