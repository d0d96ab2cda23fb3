/*
 * Shows a vertical title and subtitle, each line hidden whenever its text is empty; the text comes
 * from XML attributes or from the setters.
 */
package ru.quasano.money.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.AttrIds;

import io.you.money.R;

public final class ScreenHeaderView extends LinearLayout {

    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    public ScreenHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public ScreenHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        inflate(context, R.layout.view_screen_header, this);

        titleView = findViewById(R.id.screen_title);
        subtitleView = findViewById(R.id.screen_subtitle);

        // Watchers are attached before the attribute text is applied, so the first setTitle and
        // setSubtitle calls already set visibility; a missing attribute yields null and leaves
        // that line gone.
        titleView.addTextChangedListener(new VisibilityTextWatcher(titleView));
        subtitleView.addTextChangedListener(new VisibilityTextWatcher(subtitleView));

        // Index 1 of AttrIds.inputAttrs is read as the title and index 0 as the subtitle, so
        // changing that array's order swaps them.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.inputAttrs, 0, 0);
        try {
            setTitle(a.getText(1));
            setSubtitle(a.getText(0));
        } finally {
            // Done in finally so the TypedArray is released even if setting text throws.
            a.recycle();
        }
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setSubtitle(@StringRes int subtitle) {
        subtitleView.setText(subtitle);
    }
}
