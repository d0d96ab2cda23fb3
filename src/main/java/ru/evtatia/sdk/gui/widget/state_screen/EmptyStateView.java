/*
 * Subclass of BaseEmptyStateView that gives the base a fixed icon size and returns a
 * TextTitle3View title, a TextBodyView subtitle and a SecondaryButtonView action from the base's
 * three view hooks; it keeps no state of its own.
 */
package ru.evtatia.sdk.gui.widget.state_screen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * Empty or error state for part of a screen: a medium icon, a third-level title, body text and an outlined action button.
 */
public class EmptyStateView extends BaseEmptyStateView {

    /**
     * Handed to the base constructor; it is the middle size, between 40 in EmptyStateSmallView and
     * 96 in EmptyStateLargeView.
     */
    private static final int ICON_SIZE_DP = 64;

    public EmptyStateView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme attribute supplies default styling.
        this(context, attrs, 0);
    }

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Every constructor ends here, so this is the only place the icon size reaches the base.
        super(context, attrs, defStyleAttr, ICON_SIZE_DP);
    }

    @NonNull
    @Override
    protected TextView createTitleView(@NonNull Context context) {
        return new TextTitle3View(context);
    }

    @NonNull
    @Override
    protected TextView createSubtitleView(@NonNull Context context) {
        return new TextBodyView(context);
    }

    @NonNull
    @Override
    protected Button createActionView(@NonNull Context context) {
        return new SecondaryButtonView(context);
    }
}
