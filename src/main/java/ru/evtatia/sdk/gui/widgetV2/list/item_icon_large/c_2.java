/*
 * Large icon row derived directly from BaseItemIconLargeView that supplies an IconImageRoundView
 * as its left icon; apart from the name, its code matches ListItemIconLarge.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_icon_large;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

/**
 * Large icon row with a round picture on the left, e.g. a recipient or a favourite payment.
 */
public class c_2 extends BaseItemIconLargeView {

    public c_2(@NonNull Context context) {
        this(context, null);
    }

    public c_2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public c_2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        // Each call creates a new round icon on the view's own context rather than reusing one.
        return new IconImageRoundView(getContext());
    }
}
