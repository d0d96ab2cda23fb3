package ru.evtatia.sdk.gui.widgetV2.list.item_action_large;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.list.ListItemView;

/**
 * Large row that leads to an action or another screen: a picture on the left ({@code left_content}
 * holds its icon view), a title and an optional subtitle. The picture is a plain one; the named
 * kinds of this package choose a round, vector or faded icon or a short text.
 */
public class ItemActionLargeView extends ListItemView {

    public ItemActionLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemActionLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemActionLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    @Nullable
    public Drawable getLeftImage() {
        return getLeftIconImage();
    }

    /**
     * Null collapses the image slot.
     */
    public void setLeftImage(@Nullable Drawable image) {
        setLeftIconImage(image);
    }
}
