package ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

/**
 * Large bonus row with a vector icon on a faded circle on the left, e.g. the icon of a category.
 */
public class ItemVectorFadeBonusLargeView extends ItemBonusLargeView {

    public ItemVectorFadeBonusLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorFadeBonusLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorFadeBonusLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconVectorFadeView(getContext());
    }
}
