package ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widgetV2.list.ListItemView;

/**
 * Large row of a place that gives bonuses: a picture on the left, the title with an optional
 * subtitle and the bonus mark at the end. The picture is a plain one; the named kinds of this
 * package choose a round or faded icon.
 */
public class ItemBonusLargeView extends ListItemView {

    @Nullable
    private Drawable badge;

    public ItemBonusLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemBonusLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemBonusLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        ImageView bonusView = new AppCompatImageView(getContext());
        bonusView.setImageResource(R.drawable.ic_bonuses);
        setEndViews(bonusView, null);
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
     * Small picture at the bottom-end corner of the image; null hides it.
     */
    public void setBadge(@Nullable Drawable badge) {
        this.badge = badge;
        requireLeftIcon().setBadge(badge);
    }
}
