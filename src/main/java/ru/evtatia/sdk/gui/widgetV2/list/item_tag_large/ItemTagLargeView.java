package ru.evtatia.sdk.gui.widgetV2.list.item_tag_large;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widgetV2.list.ListItemView;

/**
 * Large row with a tag at the end: a short label on a pill, e.g. "Enable" or "Selected". The tag
 * ({@code tag_button}) is hidden while it is empty and passes its clicks to the row until a
 * listener of its own is set on it. The image on the left is a plain picture; the named kinds of
 * this package choose a round, vector or faded icon.
 */
public class ItemTagLargeView extends ListItemView {

    private TagButtonView tagView;

    @Nullable
    private Drawable badge;

    public ItemTagLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        tagView = new TagButtonView(getContext());
        tagView.setId(R.id.tag_button);
        tagView.setClickable(false);
        tagView.setVisibility(GONE);
        setEndViews(tagView, null);
    }

    /**
     * Label of the tag; null or empty hides it. Not to be confused with {@link #setTag(Object)},
     * which keeps an object with the view.
     */
    public void setTag(@Nullable CharSequence tag) {
        tagView.setText(tag);
        tagView.setVisibility(TextUtils.isEmpty(tag) ? GONE : VISIBLE);
    }

    /**
     * Colour of the tag's label.
     */
    public void setTagColor(@ColorInt int color) {
        tagView.setTextColor(ColorStateList.valueOf(color));
    }

    @NonNull
    protected TagButtonView getTagView() {
        return tagView;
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
