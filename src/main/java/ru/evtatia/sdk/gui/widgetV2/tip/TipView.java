package ru.evtatia.sdk.gui.widgetV2.tip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView;

/**
 * Tip: a short advice on a rounded plate, with an icon on the left that is hidden while it is
 * null. The icon is a plain picture; the named kinds of this package choose a vector or round one
 * through {@link #onCreateLeftIcon()}. Screens may replace the plate with {@code setBackground}. A layout gives the
 * message with {@code android:text}.
 */
public class TipView extends LinearLayout {

    @NonNull
    private final AbstractIconImageView leftIconView;
    @NonNull
    private final TextBodyView messageView;

    public TipView(@NonNull Context context) {
        this(context, null);
    }

    public TipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.gui_informer_padding);
        setPadding(padding, padding, padding, padding);

        GradientDrawable plate = new GradientDrawable();
        plate.setCornerRadius(getResources().getDimension(R.dimen.gui_informer_corner_radius));
        plate.setColor(ContextCompat.getColor(context, R.color.gui_tip_background));
        setBackground(plate);

        leftIconView = onCreateLeftIcon();
        leftIconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.gui_informer_spacing));
        addView(leftIconView, iconParams);

        messageView = new TextBodyView(context);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TipView, defStyleAttr, 0);
        setMessage(attributes.getText(R.styleable.TipView_android_text));
        attributes.recycle();
    }

    /**
     * Icon view of the left; called once from the constructor, so it must not depend on fields of
     * a subclass.
     */
    @NonNull
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageView(getContext());
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * Text appearance of the message.
     */
    public void setMessageAppearance(@StyleRes int appearance) {
        TextViewCompat.setTextAppearance(messageView, appearance);
    }

    @Nullable
    public Drawable getLeftIcon() {
        return leftIconView.getImage();
    }

    /**
     * The icon on the left; null hides it.
     */
    public void setLeftIcon(@Nullable Drawable icon) {
        leftIconView.setImage(icon);
        leftIconView.setVisibility(icon == null ? GONE : VISIBLE);
    }
}
