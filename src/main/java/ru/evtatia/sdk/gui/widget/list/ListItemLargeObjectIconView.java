/*
 * Sets up a tall list row of texts only: it adds no start or end view, and the base row hides each
 * text while it is empty.
 */
package ru.evtatia.sdk.gui.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Tall row for an object, e.g. a region: a title with a subtitle under it.
 */
public class ListItemLargeObjectIconView extends BaseListItemView {

    private static final int MIN_HEIGHT_DP = 72;

    public ListItemLargeObjectIconView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemLargeObjectIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemLargeObjectIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // 72 dp minimum height; the value text uses the secondary body style.
        super(context, attrs, defStyleAttr, MIN_HEIGHT_DP, R.style.GuiWidget_Text_Body, R.style.GuiWidget_Text_Body_Secondary);
    }
}
