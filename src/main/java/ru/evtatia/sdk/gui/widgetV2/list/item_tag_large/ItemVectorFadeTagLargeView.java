/*
 * Large tag row that changes only the left icon of ItemTagLargeView, supplying an
 * IconVectorFadeView; ItemVectorFadeTagView does the same for the compact row.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_tag_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

/**
 * Large tag row with a faded vector icon on the left.
 */
public class ItemVectorFadeTagLargeView extends ItemTagLargeView {

    public ItemVectorFadeTagLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorFadeTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorFadeTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        // A new faded vector icon per call, built on this view's context; the three constructors
        // above reach the parent unchanged.
        return new IconVectorFadeView(getContext());
    }
}
