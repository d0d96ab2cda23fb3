/*
 * Subclass of BaseEmptyStateView that gives the base a fixed icon size and returns a TextBodyView
 * title, a TextCaption1View subtitle and a FlatButtonView action from the base's three view hooks;
 * it keeps no state of its own.
 */
package ru.evtatia.sdk.gui.widget.state_screen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

/**
 * Compact empty or error state, e.g. inside a form: a small icon, body-text title, caption subtitle and a text-only action button.
 */
public class EmptyStateSmallView extends BaseEmptyStateView {

    /**
     * Handed to the base constructor; it is the smallest of the three variants, against 64 in
     * EmptyStateView and 96 in EmptyStateLargeView.
     */
    private static final int ICON_SIZE_DP = 40;

    public EmptyStateSmallView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyStateSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme attribute supplies default styling.
        this(context, attrs, 0);
    }

    public EmptyStateSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Both shorter constructors chain here, so this is the only place the icon size reaches
        // the base.
        super(context, attrs, defStyleAttr, ICON_SIZE_DP);
    }

    @NonNull
    @Override
    protected TextView createTitleView(@NonNull Context context) {
        return new TextBodyView(context);
    }

    @NonNull
    @Override
    protected TextView createSubtitleView(@NonNull Context context) {
        return new TextCaption1View(context);
    }

    @NonNull
    @Override
    protected Button createActionView(@NonNull Context context) {
        return new FlatButtonView(context);
    }
}
