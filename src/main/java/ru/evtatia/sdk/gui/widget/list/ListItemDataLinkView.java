package ru.evtatia.sdk.gui.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Row showing one piece of data whose value is a link: a small caption title over the value, which
 * runs the value action when tapped.
 */
public class ListItemDataLinkView extends BaseListItemView {

    private static final int MIN_HEIGHT_DP = 56;

    public ListItemDataLinkView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemDataLinkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemDataLinkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MIN_HEIGHT_DP, R.style.GuiWidget_Text_Caption1, R.style.GuiWidget_Text_Body);
    }

    /**
     * Called when the value is tapped; null makes the value plain text.
     */
    public void setOnValueClickAction(@Nullable Runnable action) {
        setValueClickAction(action);
    }
}
