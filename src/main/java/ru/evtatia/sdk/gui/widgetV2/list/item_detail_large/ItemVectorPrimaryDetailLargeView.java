package ru.evtatia.sdk.gui.widgetV2.list.item_detail_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView;

/**
 * Large detail row with a vector icon in the accent colour on the left, e.g. a catalogue category or a hint.
 */
public class ItemVectorPrimaryDetailLargeView extends a_2 {

    public ItemVectorPrimaryDetailLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorPrimaryDetailLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorPrimaryDetailLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconVectorPrimaryView(getContext());
    }
}
