package ru.evtatia.sdk.gui.widgetV2.list.item_detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageSquareView;

/**
 * Detail row with a picture in a rounded square on the left, e.g. a shop in a list of shops.
 */
public class ItemImageSquareDetailView extends ItemDetailView {

    public ItemImageSquareDetailView(@NonNull Context context) {
        this(context, null);
    }

    public ItemImageSquareDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageSquareDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageSquareView(getContext());
    }
}
