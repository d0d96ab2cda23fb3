/*
 * Large icon row whose left image is an IconImageSquareView, the rounded-square view also used by
 * ItemDetailLargeView and ItemImageSquareDetailView. The constructors only pass their arguments on
 * to c_2.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_icon_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageSquareView;

/**
 * Large icon row with a brand's picture in a rounded square on the left.
 */
public class ItemBrandLargeView extends c_2 {

    public ItemBrandLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemBrandLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemBrandLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call returns a new square view built on this row's context.
     */
    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageSquareView(getContext());
    }
}
