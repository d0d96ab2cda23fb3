package ru.evtatia.sdk.gui.widgetV2.list.item_icon_large;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widgetV2.list.ListItemView;

/**
 * Large row with an icon at the end, e.g. a check mark of the chosen option or a "more" button:
 * the icon ({@code rightIconContainer}) is hidden while it is null and passes its clicks to the row
 * until a listener of its own is set with {@link #setRightIconClickListener}. The image on the left
 * is a plain picture; the named kinds of this package choose a round, vector or faded icon.
 */
public class BaseItemIconLargeView extends ListItemView {

    private ImageView rightIconView;

    @Nullable
    private Drawable badge;

    public BaseItemIconLargeView(@NonNull Context context) {
        this(context, null);
    }

    public BaseItemIconLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemIconLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        rightIconView = new AppCompatImageView(getContext());
        rightIconView.setId(R.id.rightIconContainer);
        rightIconView.setVisibility(GONE);
        int size = getResources().getDimensionPixelSize(R.dimen.gui_icon_vector_size);
        rightIconView.setMinimumWidth(size);
        rightIconView.setMinimumHeight(size);
        setEndViews(rightIconView, null);
    }

    @Nullable
    public Drawable getIcon() {
        return rightIconView.getDrawable();
    }

    /**
     * Icon at the end of the row; null hides it.
     */
    public void setIcon(@Nullable Drawable icon) {
        rightIconView.setImageDrawable(icon);
        rightIconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    /**
     * Tint of the icon at the end; null draws it in its own colours.
     */
    public void setRightIconTint(@Nullable ColorStateList tint) {
        ImageViewCompat.setImageTintList(rightIconView, tint);
    }

    /**
     * Makes the icon at the end a button of its own, e.g. to open a menu of the row; null gives
     * its clicks back to the row.
     */
    public void setRightIconClickListener(@Nullable OnClickListener listener) {
        rightIconView.setOnClickListener(listener);
        rightIconView.setClickable(listener != null);
        if (listener != null) {
            TypedValue ripple = new TypedValue();
            getContext().getTheme().resolveAttribute(
                    androidx.appcompat.R.attr.selectableItemBackgroundBorderless, ripple, true);
            rightIconView.setBackgroundResource(ripple.resourceId);
        } else {
            rightIconView.setBackground(null);
        }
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
     * Small picture at the bottom-end corner of the image, e.g. a mark of an unsupported item;
     * null hides it.
     */
    public void setBadge(@Nullable Drawable badge) {
        this.badge = badge;
        requireLeftIcon().setBadge(badge);
    }
}
