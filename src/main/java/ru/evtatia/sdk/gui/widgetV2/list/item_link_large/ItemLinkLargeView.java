package ru.evtatia.sdk.gui.widgetV2.list.item_link_large;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemLinkView;

/**
 * Large row with a link at the end and a picture on the left, e.g. a card that still has to be
 * activated and "Activate". The picture is a plain one; {@link ItemImageSquareLinkLargeView} draws it with rounded corners.
 */
public class ItemLinkLargeView extends ItemLinkView {

    @Nullable
    private Drawable badge;

    public ItemLinkLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemLinkLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLinkLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    @Nullable
    public Drawable getBadge() {
        return badge;
    }

    /**
     * Small picture at the bottom-end corner of the image, e.g. a mark of a card that needs
     * attention; null hides it.
     */
    public void setBadge(@Nullable Drawable badge) {
        this.badge = badge;
        requireLeftIcon().setBadge(badge);
    }
}
