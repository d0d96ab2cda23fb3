package ru.evtatia.sdk.gui.widgetV2.list.item_icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.StickerAttrs;
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.BaseItemIconLargeView;

/**
 * Icon row: the compact form of the large icon row, with the title on one line unless the XML,
 * the style or {@code setTitleMaxLines} asks for more; e.g. an option of a list with a check mark
 * at the end.
 */
public class ItemIconView extends BaseItemIconLargeView {

    private static final int TITLE_MAX_LINES = 1;

    public ItemIconView(@NonNull Context context) {
        this(context, null);
    }

    public ItemIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void obtainAttrs(@NonNull TypedArray array) {
        super.obtainAttrs(array);
        if (!array.hasValue(StickerAttrs.itemTitleMaxLines)) {
            setTitleMaxLines(TITLE_MAX_LINES);
        }
    }
}
