package ru.evtatia.sdk.gui.widgetV2.list.item_icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Icon rows that show an image on the left; {@link ItemImageIconView} shows a picture, {@link ItemVectorIconView} a vector icon.
 */
public abstract class d_2 extends ItemIconView {

    public d_2(@NonNull Context context) {
        this(context, null);
    }

    public d_2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public d_2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
