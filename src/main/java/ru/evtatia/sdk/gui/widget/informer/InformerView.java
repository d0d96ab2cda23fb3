package ru.evtatia.sdk.gui.widget.informer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.color.MaterialColors;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Informer: a short notice on a tinted, rounded plate, e.g. why a form cannot be sent. Its text
 * is set with setMessage; subclasses add views under the message.
 */
public class InformerView extends LinearLayout {

    private static final int PADDING_DP = 16;
    private static final int CORNER_RADIUS_DP = 12;

    /**
     * Share of the accent colour in the plate, out of 255.
     */
    private static final int PLATE_ALPHA = 0x1F;

    @NonNull
    private final TextView messageView;

    public InformerView(@NonNull Context context) {
        this(context, null);
    }

    public InformerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(PADDING_DP);
        setPadding(padding, padding, padding, padding);

        GradientDrawable plate = new GradientDrawable();
        plate.setCornerRadius(dp(CORNER_RADIUS_DP));
        int accent = MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimary);
        plate.setColor(ColorUtils.setAlphaComponent(accent, PLATE_ALPHA));
        setBackground(plate);

        messageView = new AppCompatTextView(context);
        TextViewCompat.setTextAppearance(messageView, R.style.GuiWidget_Text_Body);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The message; empty, never null, while none is set.
     */
    @NonNull
    public CharSequence getMessage() {
        return messageView.getText();
    }

    public void setMessage(@Nullable CharSequence message) {
        messageView.setText(message);
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
