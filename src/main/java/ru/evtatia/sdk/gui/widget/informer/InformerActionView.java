package ru.evtatia.sdk.gui.widget.informer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.color.MaterialColors;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Informer with an action label under the message, e.g. "Cancel the autopayment". The label is
 * hidden while it is empty; the listener is called when it is tapped.
 */
public class InformerActionView extends InformerView {

    /**
     * Told when the action label is tapped.
     */
    public interface ActionListener {
        void onActionClick();
    }

    private static final int ACTION_MARGIN_DP = 8;

    @NonNull
    private final TextView actionView;

    @Nullable
    private ActionListener actionListener;

    public InformerActionView(@NonNull Context context) {
        this(context, null);
    }

    public InformerActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformerActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        actionView = new AppCompatTextView(context);
        TextViewCompat.setTextAppearance(actionView, R.style.GuiWidget_Text_Body);
        actionView.setTextColor(MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimary));
        actionView.setVisibility(GONE);
        actionView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onActionClick();
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(ACTION_MARGIN_DP);
        addView(actionView, params);
    }

    /**
     * The action label; null or empty hides it.
     */
    public void setAction(@Nullable CharSequence action) {
        actionView.setText(action);
        actionView.setVisibility(TextUtils.isEmpty(action) ? GONE : VISIBLE);
    }

    public void setActionListener(@Nullable ActionListener listener) {
        actionListener = listener;
    }
}
