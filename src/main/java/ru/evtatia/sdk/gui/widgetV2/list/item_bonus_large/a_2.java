package ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

/**
 * Large bonus row with a round picture on the left, e.g. the logo of a shop that gives bonuses.
 */
public class a_2 extends ItemBonusLargeView {

    public a_2(@NonNull Context context) {
        this(context, null);
    }

    public a_2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public a_2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageRoundView(getContext());
    }
}
