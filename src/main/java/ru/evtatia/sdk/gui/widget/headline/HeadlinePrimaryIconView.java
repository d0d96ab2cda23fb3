/*
 * Builds a horizontal row in code: a title in the third-level title appearance that takes the
 * spare width, and a fixed-size icon at the end that stays gone until setIcon receives a drawable.
 * A tap on the icon calls a() on the single a_2 listener held in iconListener, only if one is set.
 * The field is read at click time, so the listener can be set, replaced or cleared at any moment.
 */
package ru.evtatia.sdk.gui.widget.headline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Section heading with a tappable icon on the right, e.g. a share icon. The icon is found by the
 * id {@code icon} and is hidden while there is no drawable.
 */
public class HeadlinePrimaryIconView extends LinearLayout {

    /**
     * Told when the icon is tapped.
     */
    public interface a_2 {
        void a();
    }

    private static final int HORIZONTAL_PADDING_DP = 16;
    private static final int VERTICAL_PADDING_DP = 12;
    private static final int ICON_SIZE_DP = 40;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final ImageView iconView;

    @Nullable
    private a_2 iconListener;

    public HeadlinePrimaryIconView(@NonNull Context context) {
        this(context, null);
    }

    public HeadlinePrimaryIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlinePrimaryIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int horizontal = dp(HORIZONTAL_PADDING_DP);
        int vertical = dp(VERTICAL_PADDING_DP);
        setPaddingRelative(horizontal, vertical, horizontal, vertical);

        titleView = new AppCompatTextView(context);
        TextViewCompat.setTextAppearance(titleView, R.style.GuiWidget_Text_Title3);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        iconView = new AppCompatImageView(context);
        // The fixed id R.id.icon lets lookups by that id find the icon; no setter in this class
        // changes it.
        iconView.setId(R.id.icon);
        // CENTER draws the drawable at its own size in the 40dp square, so a larger drawable is
        // cropped, not scaled down.
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setVisibility(GONE);
        iconView.setOnClickListener(v -> {
            if (iconListener != null) {
                iconListener.a();
            }
        });
        // The square slot keeps the same size whatever drawable is set, e.g. 120 by 120 px at
        // density 3.0.
        addView(iconView, new LayoutParams(dp(ICON_SIZE_DP), dp(ICON_SIZE_DP)));
    }

    @Nullable
    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    /**
     * The icon on the right; null hides it.
     */
    public void setIcon(@Nullable Drawable icon) {
        iconView.setImageDrawable(icon);
        // Visibility depends only on null. A non-null drawable with no intrinsic size still leaves
        // the slot visible and tappable.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setIconListener(@Nullable a_2 listener) {
        iconListener = listener;
    }

    private int dp(int value) {
        // Truncates toward zero, e.g. 12dp at density 1.5 gives 18 px, and at 2.625 gives 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
