package ru.evtatia.sdk.gui.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Tall row with a title, a subtitle and a value under them that runs the value action when tapped,
 * e.g. an address with "Show on the map".
 */
public class ListItemLargeDefaultLinkView extends BaseListItemView {

    private static final int MIN_HEIGHT_DP = 72;

    public ListItemLargeDefaultLinkView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemLargeDefaultLinkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemLargeDefaultLinkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MIN_HEIGHT_DP, R.style.GuiWidget_Text_Body, R.style.GuiWidget_Text_Body);
    }

    /**
     * Called when the value is tapped; null makes the value plain text.
     */
    public void setOnValueClickAction(@Nullable Runnable action) {
        setValueClickAction(action);
    }
}
