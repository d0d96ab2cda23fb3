package ru.evtatia.sdk.gui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Standard top bar: an app bar holding a single toolbar. Screens hand the toolbar to
 * setSupportActionBar or set its navigation icon and listener themselves; views declared inside
 * the bar in XML are stacked below the toolbar.
 */
public class TopBarDefault extends AppBarLayout {

    @NonNull
    private final Toolbar toolbar;

    public TopBarDefault(@NonNull Context context) {
        this(context, null);
    }

    public TopBarDefault(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarDefault(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        toolbar = new MaterialToolbar(context);
        // Added as the first child, so removeView(toolbar) leaves the rest of the bar in place.
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Nullable
    public CharSequence getTitle() {
        return toolbar.getTitle();
    }

    /**
     * Sets the toolbar's title. Once the toolbar is the support action bar, the action bar may
     * show its own title instead.
     */
    public void setTitle(@Nullable CharSequence title) {
        toolbar.setTitle(title);
    }
}
