package ru.evtatia.sdk.gui.widgetV2.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loading placeholder of a list row with a subtitle, e.g. an account with its balance: the circle
 * of the icon and two bars, the title and a shorter subtitle.
 */
public class ListItemSubtitleShimmerView extends ListItemShimmerView {

    public ListItemSubtitleShimmerView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemSubtitleShimmerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemSubtitleShimmerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean hasSubtitleLine() {
        return true;
    }
}
