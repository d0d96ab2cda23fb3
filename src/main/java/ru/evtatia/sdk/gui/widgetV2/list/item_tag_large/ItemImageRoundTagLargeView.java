/*
 * Large tag row whose only change to ItemTagLargeView is an IconImageRoundView on the left.
 * ItemTagView's one-line title default does not apply here, because this class derives from
 * ItemTagLargeView.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_tag_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

/**
 * Large tag row with a round picture on the left, e.g. a promotion's logo.
 */
public class ItemImageRoundTagLargeView extends ItemTagLargeView {

    public ItemImageRoundTagLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemImageRoundTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageRoundTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        // Returns a new round icon on this view's context on each call.
        return new IconImageRoundView(getContext());
    }
}
