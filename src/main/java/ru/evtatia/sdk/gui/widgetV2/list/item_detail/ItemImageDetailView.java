package ru.evtatia.sdk.gui.widgetV2.list.item_detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView;

/**
 * Detail row with a picture on the left that fills the icon, e.g. an action such as adding an account.
 */
public class ItemImageDetailView extends ItemDetailView {

    public ItemImageDetailView(@NonNull Context context) {
        this(context, null);
    }

    public ItemImageDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageView(getContext());
    }
}
