/*
 * Large action row whose left slot holds a round picture: layout, click and image handling come
 * from ItemActionLargeView, and this class only swaps in an IconImageRoundView through the
 * onCreateLeftIcon hook.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_action_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

/**
 * Large action row with a round picture on the left, e.g. the logo of a category or a partner.
 */
public class ItemImageRoundActionLargeView extends ItemActionLargeView {

    public ItemImageRoundActionLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemImageRoundActionLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The default style attribute is 0, so only the XML attributes and the theme shape the
        // row.
        this(context, attrs, 0);
    }

    public ItemImageRoundActionLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        // Must not return null; each call builds a new view.
        return new IconImageRoundView(getContext());
    }
}
