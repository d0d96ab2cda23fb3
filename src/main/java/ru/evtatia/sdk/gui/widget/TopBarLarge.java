package ru.evtatia.sdk.gui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Large top bar: the title is drawn big below the toolbar and collapses into it as the content
 * scrolls (the scrolling view needs the AppBarLayout scrolling behaviour).
 */
public class TopBarLarge extends AppBarLayout {

    private static final int EXPANDED_HEIGHT_DP = 112;
    private static final int DEFAULT_TOOLBAR_HEIGHT_DP = 56;

    @NonNull
    private final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    private final Toolbar toolbar;

    public TopBarLarge(@NonNull Context context) {
        this(context, null);
    }

    public TopBarLarge(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarLarge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        collapsingToolbarLayout = new CollapsingToolbarLayout(context);
        LayoutParams collapsingParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(EXPANDED_HEIGHT_DP));
        // Scrolls away until only the pinned toolbar is left.
        collapsingParams.setScrollFlags(LayoutParams.SCROLL_FLAG_SCROLL | LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        addView(collapsingToolbarLayout, collapsingParams);

        toolbar = new MaterialToolbar(context);
        CollapsingToolbarLayout.LayoutParams toolbarParams = new CollapsingToolbarLayout.LayoutParams(
                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, actionBarSize());
        toolbarParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        collapsingToolbarLayout.addView(toolbar, toolbarParams);
    }

    @NonNull
    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return collapsingToolbarLayout;
    }

    @NonNull
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Nullable
    public CharSequence getTitle() {
        return collapsingToolbarLayout.getTitle();
    }

    /**
     * Shown by the collapsing layout, large when expanded and in the toolbar when collapsed.
     */
    public void setTitle(@Nullable CharSequence title) {
        collapsingToolbarLayout.setTitle(title);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The theme's action bar height, 56dp when the theme does not set one.
     */
    private int actionBarSize() {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        return dp(DEFAULT_TOOLBAR_HEIGHT_DP);
    }
}
