/*
 * Subclass of BaseEmptyStateView that gives the base a fixed icon size and returns a
 * TextTitle2View title, a TextBodyView subtitle and a PrimaryButtonView action from the base's
 * three view hooks; it keeps no state of its own.
 */
package ru.evtatia.sdk.gui.widget.state_screen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * Full-screen empty or error state: a large icon, a second-level title, body text and a filled action button.
 */
public class EmptyStateLargeView extends BaseEmptyStateView {

    /**
     * Handed to the base constructor; it is the largest of the three variants, against 64 in
     * EmptyStateView and 40 in EmptyStateSmallView.
     */
    private static final int ICON_SIZE_DP = 96;

    public EmptyStateLargeView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyStateLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme attribute supplies default styling.
        this(context, attrs, 0);
    }

    public EmptyStateLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Every constructor ends here, so this is the only place the icon size reaches the base.
        super(context, attrs, defStyleAttr, ICON_SIZE_DP);
    }

    @NonNull
    @Override
    protected TextView createTitleView(@NonNull Context context) {
        return new TextTitle2View(context);
    }

    @NonNull
    @Override
    protected TextView createSubtitleView(@NonNull Context context) {
        return new TextBodyView(context);
    }

    @NonNull
    @Override
    protected Button createActionView(@NonNull Context context) {
        return new PrimaryButtonView(context);
    }
}
