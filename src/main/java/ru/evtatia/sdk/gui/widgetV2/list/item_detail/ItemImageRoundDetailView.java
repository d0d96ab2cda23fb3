/*
 * Detail row whose left image is an IconImageRoundView. The one-line title default from
 * ItemDetailView stays as it is, and so do a_2's value and sub-value, which are hidden while
 * empty.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

/**
 * Detail row with a round picture on the left, e.g. the logo of a shop or a brand.
 */
public class ItemImageRoundDetailView extends ItemDetailView {

    public ItemImageRoundDetailView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Used when inflating from XML; a defStyleAttr of 0 means no default style attribute is looked
     * up.
     */
    public ItemImageRoundDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageRoundDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageRoundView(getContext());
    }
}
