package ru.evtatia.sdk.gui.widgetV2.list.item_tag_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Large tag row with a progress bar under the texts, e.g. how far an account is from being opened.
 */
public class ItemTagLargeProgressView extends ItemTagLargeView {

    private static final int MAX_PROGRESS = 100;

    private LinearProgressIndicator progressView;

    public ItemTagLargeProgressView(@NonNull Context context) {
        this(context, null);
    }

    public ItemTagLargeProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTagLargeProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        progressView.setProgressCompat(progress, false);
    }
}
