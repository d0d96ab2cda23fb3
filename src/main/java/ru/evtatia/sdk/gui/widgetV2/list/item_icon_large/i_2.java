/*
 * Large icon row derived directly from BaseItemIconLargeView whose single override supplies an
 * IconVectorFadeView as the left icon, the same type ItemVectorFadeIconLargeView uses.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_icon_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

/**
 * Large icon row with a faded vector icon on the left, e.g. a country of a trip.
 */
public class i_2 extends BaseItemIconLargeView {

    public i_2(@NonNull Context context) {
        this(context, null);
    }

    public i_2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reached by both shorter constructors, with null attributes and a default style attribute of
     * 0 where they are not given.
     */
    public i_2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconVectorFadeView(getContext());
    }
}
