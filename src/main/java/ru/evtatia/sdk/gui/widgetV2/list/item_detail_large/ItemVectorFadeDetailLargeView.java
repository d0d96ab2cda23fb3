/*
 * Large detail row whose left image is an IconVectorFadeView. The value columns, badge and notify
 * badge come from a_2, which passes both badges to the left icon view.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_detail_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

/**
 * Large detail row with a faded vector icon on the left.
 */
public class ItemVectorFadeDetailLargeView extends a_2 {

    /**
     * For creation in code; the chain ends in a_2 with no style attribute.
     */
    public ItemVectorFadeDetailLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorFadeDetailLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorFadeDetailLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconVectorFadeView(getContext());
    }
}
