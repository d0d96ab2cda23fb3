/*
 * Icon row whose left image is an IconVectorView. It shares d_2 with ItemImageIconView and differs
 * from it only in this left view, so the end icon, its tint and its click listener work the same
 * way.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView;

/**
 * Icon row with a vector icon on the left.
 */
public class ItemVectorIconView extends d_2 {

    public ItemVectorIconView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a new vector icon view for the left slot.
     */
    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconVectorView(getContext());
    }
}
