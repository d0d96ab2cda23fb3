/*
 * Large action row with a vector icon on a faded circle: it differs from ItemActionLargeView only
 * in the view onCreateLeftIcon returns, so click, focus and left-image handling stay those of the
 * base.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_action_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

/**
 * Large action row with a vector icon on a faded circle on the left.
 */
public class ItemVectorFadeActionLargeView extends ItemActionLargeView {

    public ItemVectorFadeActionLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorFadeActionLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorFadeActionLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The superclass constructor makes the row clickable and focusable, so it reacts to taps
        // without extra setup.
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconVectorFadeView(getContext());
    }
}
