package ru.evtatia.sdk.gui.widgetV2.list.item_action;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.list.ListItemView;

/**
 * Row that leads to an action or another screen: a title and an optional subtitle. The icon kinds
 * ({@link ItemActionIconView} and its subclasses) put an image in the left slot.
 */
public class ItemActionView extends ListItemView {

    public ItemActionView(@NonNull Context context) {
        this(context, null);
    }

    public ItemActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }
}
