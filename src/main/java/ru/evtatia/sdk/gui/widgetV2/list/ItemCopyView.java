package ru.evtatia.sdk.gui.widgetV2.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row of a value meant to be copied or opened, e.g. a transaction id or a link: the name above and
 * the value on one line under it, cut in the middle so that both of its ends stay readable. The
 * screen handles the taps through the row's click listeners.
 */
public class ItemCopyView extends ItemVerticalDataView {

    public ItemCopyView(@NonNull Context context) {
        this(context, null);
    }

    public ItemCopyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemCopyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getValueView().setSingleLine(true);
        getValueView().setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setClickable(true);
        setFocusable(true);
    }
}
