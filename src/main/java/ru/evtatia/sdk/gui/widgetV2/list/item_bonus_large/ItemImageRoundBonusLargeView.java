/*
 * Bonus row whose left image is an IconImageRoundView. The click and focus flags, the bonus mark
 * at the end and the badge all come from ItemBonusLargeView, so this class only swaps the left
 * view.
 */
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
public class ItemImageRoundBonusLargeView extends ItemBonusLargeView {

    /**
     * For creation in code: passes a null AttributeSet down the chain.
     */
    public ItemImageRoundBonusLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemImageRoundBonusLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageRoundBonusLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives the row a new round image view built on this row's context.
     */
    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageRoundView(getContext());
    }
}
