package ru.evtatia.sdk.gui.widgetV2.list.item_detail_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageSquareView;

/**
 * Large detail row with a picture in a rounded square on the left, e.g. the image of a bank card.
 */
public class ItemDetailLargeView extends a_2 {

    public ItemDetailLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemDetailLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDetailLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageSquareView(getContext());
    }
}
