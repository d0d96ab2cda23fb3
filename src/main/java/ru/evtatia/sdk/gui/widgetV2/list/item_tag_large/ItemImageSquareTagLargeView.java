/*
 * Large tag row that differs from ItemTagLargeView only by supplying an IconImageSquareView as the
 * left icon, so the tag, image and badge setters all work as in the parent.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_tag_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageSquareView;

/**
 * Large tag row with a picture with rounded corners on the left, e.g. the image of a card.
 */
public class ItemImageSquareTagLargeView extends ItemTagLargeView {

    public ItemImageSquareTagLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemImageSquareTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageSquareTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        // A fresh square icon per call, created on the view's context;
        // ItemImageSquareLinkLargeView uses the same type for link rows.
        return new IconImageSquareView(getContext());
    }
}
