package ru.evtatia.sdk.gui.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Row showing one piece of data: a small caption title over the value, e.g. "Date" over "1 May
 * 2024".
 */
public class ListItemDataValueView extends BaseListItemView {

    private static final int MIN_HEIGHT_DP = 56;

    public ListItemDataValueView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemDataValueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemDataValueView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MIN_HEIGHT_DP, R.style.GuiWidget_Text_Caption1, R.style.GuiWidget_Text_Body);
    }
}
