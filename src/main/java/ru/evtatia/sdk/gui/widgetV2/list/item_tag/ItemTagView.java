package ru.evtatia.sdk.gui.widgetV2.list.item_tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.StickerAttrs;
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView;

/**
 * Tag row: the compact form of the large tag row, with the title on one line unless the XML, the
 * style or {@code setTitleMaxLines} asks for more. The image is a plain picture; the named kinds
 * of this package choose a round or faded icon.
 */
public class ItemTagView extends ItemTagLargeView {

    private static final int TITLE_MAX_LINES = 1;

    public ItemTagView(@NonNull Context context) {
        this(context, null);
    }

    public ItemTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
