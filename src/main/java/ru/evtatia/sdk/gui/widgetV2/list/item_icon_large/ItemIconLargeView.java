package ru.evtatia.sdk.gui.widgetV2.list.item_icon_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView;

/**
 * Large icon row with a picture on the left that fills the icon, e.g. the logo of a bank.
 */
public class ItemIconLargeView extends BaseItemIconLargeView {

    public ItemIconLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemIconLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemIconLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageView(getContext());
    }
}
