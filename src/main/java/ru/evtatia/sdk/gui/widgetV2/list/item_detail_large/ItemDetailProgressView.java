/*
 * Large detail row that adds a LinearProgressIndicator under the texts. onViewInflated lets a_2
 * add its value columns first, then makes the bar and places it as the bottom view, and
 * setProgress moves the bar.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_detail_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Large detail row with a progress bar under the texts, e.g. how much of a loan is repaid.
 */
public class ItemDetailProgressView extends a_2 {

    private static final int MAX_PROGRESS = 100;

    private LinearProgressIndicator progressView;

    public ItemDetailProgressView(@NonNull Context context) {
        this(context, null);
    }

    public ItemDetailProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDetailProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        progressView = new LinearProgressIndicator(getContext());
        progressView.setMax(MAX_PROGRESS);
        setBottomView(progressView);
    }

    /**
     * Share of the bar filled, from 0 to 100.
     */
    public void setProgress(@IntRange(from = 0, to = MAX_PROGRESS) int progress) {
        // Takes a share out of MAX_PROGRESS, so 45 fills 45 of 100 parts; false skips the
        // animation. progressView is assigned only in onViewInflated, which must have run first.
        progressView.setProgressCompat(progress, false);
    }
}
