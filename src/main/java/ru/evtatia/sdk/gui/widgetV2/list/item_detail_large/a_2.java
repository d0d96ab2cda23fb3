package ru.evtatia.sdk.gui.widgetV2.list.item_detail_large;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widgetV2.list.ListItemView;

/**
 * Large detail row: an image on the left, a title and a subtitle, and at the end a value (an
 * amount, a card number) over a sub-value. The value children carry the ids {@code value} and
 * {@code sub_value}; empty values are hidden. The image is a plain picture; the named kinds of
 * this package choose a round, vector or faded icon.
 */
public class a_2 extends ListItemView {

    private TextBodyView valueView;
    private TextCaption1View subValueView;

    @Nullable
    private Drawable badge;
    @Nullable
    private Drawable notifyBadge;

    public a_2(@NonNull Context context) {
        this(context, null);
    }

    public a_2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public a_2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        valueView = new TextBodyView(getContext());
        valueView.setId(R.id.value);
        valueView.setGravity(Gravity.END);
        valueView.setVisibility(GONE);
        subValueView = new TextCaption1View(getContext());
        subValueView.setId(R.id.sub_value);
        subValueView.setGravity(Gravity.END);
        subValueView.setVisibility(GONE);
        setEndViews(valueView, subValueView);
    }

    public CharSequence getValue() {
        return valueView.getText();
    }

    public void setValue(CharSequence value) {
        setTextOrGone(valueView, value);
    }

    public CharSequence getSubValue() {
        return subValueView.getText();
    }

    public void setSubValue(CharSequence subValue) {
        setTextOrGone(subValueView, subValue);
    }

    @NonNull
    protected TextView getValueView() {
        return valueView;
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
     * Small picture at the bottom-end corner of the image, e.g. a mark of an automatic payment;
     * null hides it.
     */
    public void setBadge(@Nullable Drawable badge) {
        this.badge = badge;
        requireLeftIcon().setBadge(badge);
    }

    @Nullable
    public Drawable getNotifyBadge() {
        return notifyBadge;
    }

    /**
     * Dot at the top-end corner of the image that marks something new; null hides it.
     */
    public void setNotifyBadge(@Nullable Drawable notifyBadge) {
        this.notifyBadge = notifyBadge;
        requireLeftIcon().setNotifyBadge(notifyBadge);
    }

    private static void setTextOrGone(@NonNull TextView view, @Nullable CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
