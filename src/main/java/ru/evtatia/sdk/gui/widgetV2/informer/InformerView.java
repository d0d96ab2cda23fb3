package ru.evtatia.sdk.gui.widgetV2.informer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.color.MaterialColors;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * Informer: a notice on a tinted, rounded plate with an optional icon on the left and an optional
 * action label under the message. The icon and the label are hidden while they are empty.
 * Subclasses choose the accent colour of the plate and the icon through {@link #getAccentColor()}.
 */
public class InformerView extends LinearLayout {

    /**
     * Share of the accent colour in the plate, out of 255.
     */
    private static final int PLATE_ALPHA = 0x1F;

    @NonNull
    private final ImageView leftIconView;
    @NonNull
    private final TextBodyView messageView;
    @NonNull
    private final TextBodyView actionView;

    public InformerView(@NonNull Context context) {
        this(context, null);
    }

    public InformerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.gui_informer_padding);
        setPadding(padding, padding, padding, padding);

        int accent = getAccentColor();
        GradientDrawable plate = new GradientDrawable();
        plate.setCornerRadius(getResources().getDimension(R.dimen.gui_informer_corner_radius));
        plate.setColor(ColorUtils.setAlphaComponent(accent, PLATE_ALPHA));
        setBackground(plate);

        leftIconView = new AppCompatImageView(context);
        ImageViewCompat.setImageTintList(leftIconView, ColorStateList.valueOf(accent));
        leftIconView.setVisibility(GONE);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.gui_informer_icon_size);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.gui_informer_spacing));
        iconParams.gravity = Gravity.TOP;
        addView(leftIconView, iconParams);

        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        messageView = new TextBodyView(context);
        textColumn.addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        actionView = new TextBodyView(context);
        actionView.setTextColor(MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary));
        actionView.setVisibility(GONE);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = getResources().getDimensionPixelSize(R.dimen.gui_informer_spacing);
        textColumn.addView(actionView, actionParams);
        addView(textColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * The message; empty, never null, while none is set.
     */
    public CharSequence getMessage() {
        return messageView.getText();
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * The action label under the message; null or empty hides it.
     */
    public CharSequence getAction() {
        return actionView.getText();
    }

    public void setAction(CharSequence action) {
        actionView.setText(action);
        actionView.setVisibility(TextUtils.isEmpty(action) ? GONE : VISIBLE);
    }

    /**
     * Called with the action label when it is tapped.
     */
    public void setActionClickListener(@Nullable View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }

    /**
     * The icon on the left; null hides it.
     */
    @Nullable
    public Drawable getLeftIcon() {
        return leftIconView.getDrawable();
    }

    public void setLeftIcon(@Nullable Drawable icon) {
        leftIconView.setImageDrawable(icon);
        leftIconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    /**
     * Tint of the left icon; the accent colour until one is set, null draws the icon in its own
     * colours.
     */
    @Nullable
    public ColorStateList getLeftIconTint() {
        return ImageViewCompat.getImageTintList(leftIconView);
    }

    public void setLeftIconTint(@Nullable ColorStateList tint) {
        ImageViewCompat.setImageTintList(leftIconView, tint);
    }

    /**
     * Colour of the plate and of the icon; read once while the view is built, so it must not
     * depend on fields of a subclass.
     */
    @ColorInt
    protected int getAccentColor() {
        return MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary);
    }
}
