package ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

/**
 * Large bonus row of a brand: the round logo of the brand on the left, with an optional badge.
 */
public class ItemBrandBonusLargeView extends ItemBonusLargeView {

    public ItemBrandBonusLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemBrandBonusLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemBrandBonusLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageRoundView(getContext());
    }
}
