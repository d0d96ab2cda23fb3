package ru.evtatia.sdk.gui.widgetV2.list.item_action_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.IconValueFadeView;

/**
 * Large action row with a short text in a faded circle on the left instead of a picture, e.g. the
 * percentage of a cashback category.
 */
public class ItemActionLargeValueView extends ItemActionLargeView {

    private IconValueFadeView leftValueView;

    public ItemActionLargeValueView(@NonNull Context context) {
        this(context, null);
    }

    public ItemActionLargeValueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemActionLargeValueView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        leftValueView = new IconValueFadeView(getContext());
        getIconContainer().addView(leftValueView);
    }

    /**
     * Text in the circle on the left; null or empty collapses the circle.
     */
    public void setLeftValue(@Nullable CharSequence value) {
        leftValueView.setValue(value == null ? null : value.toString());
        getIconContainer().setVisibility(value == null || value.length() == 0 ? GONE : VISIBLE);
    }
}
