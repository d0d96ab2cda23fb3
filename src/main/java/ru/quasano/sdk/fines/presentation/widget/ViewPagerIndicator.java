/*
 * Horizontal indicator for a ViewPager that shows one dot per page for up to three pages and a
 * single text counter for more. setupWithViewPager reads the adapter's page count once and
 * rebuilds the children through setPageCount. It also registers a PageChangeForwarder, so each
 * page selection moves the highlight through setSelectedIndex. selectedIndex is saved and restored
 * with the instance state, and the layout editor shows five placeholder dots.
 */
package ru.quasano.sdk.fines.presentation.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.common2.ColorIds;
import app.common2.DrawableIds;
import app.common2.StringIds;
import app.common2.StyleIds2;

/**
 * Pager indicator
 * Shows dots or page count if count of pages bigger than 3
 *
 */

public class ViewPagerIndicator extends LinearLayoutCompat {

    /**
     * Used only for the layout-editor preview in addDots.
     */
    private static int MAX_DOTS = 5;

    private static String superStateKey = "STATE_SUPER";
    private static String indexStateKey = "STATE_INDEX";

    private int pageCount;
    private int selectedIndex;
    private int selectedIconRes = DrawableIds.selectedDot;
    private int unselectedIconRes = DrawableIds.unselectedDot;
    /**
     * Dot views in page order, so a list index equals a page position. The list is emptied
     * whenever the page count is reset.
     */
    @NonNull private List<ImageView> dotViews = new ArrayList<>();
    /**
     * Non-null only when more than three pages are shown. setSelectedIndex checks it to choose
     * between updating the text and swapping dot images.
     */
    @Nullable private TextView pageCounterView;
    @Nullable private ViewPager.OnPageChangeListener pageChangeListener;
    private int dotSize;
    private int dotMargin;


    public ViewPagerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);

        dotSize = context.getResources().getDimensionPixelSize(ColorIds.colorSecondary);
        dotMargin = context.getResources().getDimensionPixelSize(ColorIds.colorPrimary);

        // Edit-mode dots are added without setting a page count, so pageCount stays 0 and
        // setSelectedIndex would ignore every index.
        if (isInEditMode()) addDots();
    }

    /**
     * Wraps a dot in a dotSize-square container and records the dot in dotViews. Each container
     * after the first gets dotMargin on its left, so three dots span 3*dotSize + 2*dotMargin.
     */
    @NonNull
    private FrameLayout createDotContainer(int index) {
        FrameLayout container = new FrameLayout(getContext());

        ImageView dot = createDot();
        container.addView(dot);
        dotViews.add(dot);

        LayoutParams params = new LayoutParams(dotSize, dotSize);
        if (index > 0) {
            params.setMargins(dotMargin, 0, 0, 0);
        }
        container.setLayoutParams(params);

        return container;
    }

    private void addDots() {
        for (int i = 0; i < MAX_DOTS; i++) {
            FrameLayout dotContainer = createDotContainer(i);
            addView(dotContainer);
        }
    }

    @NonNull
    private ImageView createDot() {
        ImageView dot = new ImageView(getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dotSize, dotSize);
        params.gravity = Gravity.CENTER;
        dot.setLayoutParams(params);

        dot.setImageResource(unselectedIconRes);
        dot.setScaleType(ImageView.ScaleType.FIT_CENTER);

        return dot;
    }

    /**
     * Removes all children and dot references before rebuilding, so repeated calls don't pile up
     * views. selectedIndex is zeroed first, so the final setSelectedIndex(0) unsets and re-sets
     * dot 0 or writes the counter for page 1. With zero pages that call returns early.
     */
    private void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        this.selectedIndex = 0;

        removeAllViews();
        dotViews.clear();
        pageCounterView = null;

        // For example, 4 pages give one counter view and no dots, while 3 pages give three dot
        // containers.
        if (pageCount > 3) {
            pageCounterView = new AppCompatTextView(getContext());
            pageCounterView.setTextAppearance(getContext(), StyleIds2.pageCounterTextAppearance);
            addView(pageCounterView);
        } else {
            for (int i = 0; i < pageCount; i++) {
                addView(createDotContainer(i));
            }
        }

        setSelectedIndex(selectedIndex);
    }

    private void setSelectedIndex(int index) {
        // Ignores indices outside 0..pageCount-1. This also covers a restore that runs before
        // setupWithViewPager has set a page count.
        if (index < 0 || index > pageCount - 1) return;

        if (pageCounterView != null) {
            // Passes the one-based page and the total, so index 2 of 5 pages passes 3 and 5.
            pageCounterView.setText(getContext().getString(StringIds.stringIdLowerU1, (index + 1), pageCount));
        } else {
            // The old dot must be unset here, while selectedIndex still names it and before the
            // field is overwritten below.
            dotViews.get(selectedIndex).setImageResource(unselectedIconRes);
            dotViews.get(index).setImageResource(selectedIconRes);
        }

        selectedIndex = index;
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        Bundle bundle = new Bundle();
        // The superclass state goes into the Bundle under its own key so both parts can be
        // restored separately.
        bundle.putParcelable(superStateKey, super.onSaveInstanceState());
        bundle.putInt(indexStateKey, selectedIndex);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // Expects the Bundle built by onSaveInstanceState.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(superStateKey));
        setSelectedIndex(bundle.getInt(indexStateKey));
    }

    public void setupWithViewPager(@NonNull ViewPager viewPager) {

        // The count is read only once, so later adapter changes show only if this is called again,
        // and each call adds another forwarder.
        setPageCount(viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(new PageChangeForwarder());
    }

    /**
     * Moves the highlight when a page is selected and passes every callback on to
     * pageChangeListener when one is set.
     */
    private class PageChangeForwarder implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            setSelectedIndex(position);

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
