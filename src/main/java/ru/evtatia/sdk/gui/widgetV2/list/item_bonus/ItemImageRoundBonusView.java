package ru.evtatia.sdk.gui.widgetV2.list.item_bonus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.StickerAttrs;
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;
import ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large.ItemBonusLargeView;

/**
 * Bonus row of a brand with its round logo on the left: the compact form of the large one, with the title
 * on one line unless the XML, the style or {@code setTitleMaxLines} asks for more.
 */
public class ItemImageRoundBonusView extends ItemBonusLargeView {

    private static final int TITLE_MAX_LINES = 1;

    public ItemImageRoundBonusView(@NonNull Context context) {
        this(context, null);
    }

    public ItemImageRoundBonusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageRoundBonusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void obtainAttrs(@NonNull TypedArray array) {
        super.obtainAttrs(array);
        if (!array.hasValue(StickerAttrs.itemTitleMaxLines)) {
            setTitleMaxLines(TITLE_MAX_LINES);
        }
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageRoundView(getContext());
    }
}
