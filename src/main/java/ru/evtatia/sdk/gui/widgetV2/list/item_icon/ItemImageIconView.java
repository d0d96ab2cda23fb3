/*
 * Icon row whose left image is an IconImageView that fills the icon. Through d_2 and ItemIconView
 * it keeps the one-line title default and the end icon that stays hidden while null.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView;

/**
 * Icon row with a picture on the left that fills the icon.
 */
public class ItemImageIconView extends d_2 {

    public ItemImageIconView(@NonNull Context context) {
        this(context, null);
    }

    public ItemImageIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns a new picture view on this row's context.
     */
    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageView(getContext());
    }
}
