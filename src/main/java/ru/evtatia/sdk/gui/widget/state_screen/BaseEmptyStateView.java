/*
 * Builds a centred vertical column of icon, title, subtitle and action button, each hidden until
 * it gets content. Subclasses supply the three text views through abstract factories called during
 * construction. The setters then show or hide each part by whether it has content. Taps on the
 * button go through one click listener installed once, which reads the current action listener
 * field on each tap, so the listener can be swapped or cleared at any time.
 */
package ru.evtatia.sdk.gui.widget.state_screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.evtatia.sdk.gui.gui.R;

/**
 * Centred placeholder for an empty or failed screen: an icon, a title, a subtitle and one action
 * button, top to bottom. A part without a value is hidden; the action listener is called when the
 * button is tapped. The subtitle and the button carry the ids {@code subtitle} and {@code action},
 * by which screens reach them. The subclasses choose the sizes.
 */
public abstract class BaseEmptyStateView extends LinearLayout {

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView subtitleView;

    @NonNull
    private final Button actionView;

    @Nullable
    private Function0<Unit> actionListener;

    protected BaseEmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int iconSizeDp) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // SPACE_DP is a static compile-time constant, so it already has its value here even though
        // it is declared at the end of the class.
        int padding = dp(SPACE_DP);
        setPadding(padding, padding, padding, padding);

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        // The icon is a square of iconSizeDp on both sides, so subclasses size it only through
        // this value.
        addView(iconView, new LayoutParams(dp(iconSizeDp), dp(iconSizeDp)));

        titleView = createTitleView(context);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setVisibility(GONE);
        addView(titleView, spaced());

        subtitleView = createSubtitleView(context);
        subtitleView.setId(R.id.subtitle);
        subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        subtitleView.setVisibility(GONE);
        addView(subtitleView, spaced());

        actionView = createActionView(context);
        actionView.setId(R.id.action);
        actionView.setVisibility(GONE);
        actionView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.invoke();
            }
        });
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The button sits a full SPACE_DP below the subtitle, twice the gap between the texts.
        actionParams.topMargin = padding;
        addView(actionView, actionParams);
    }

    /**
     * Called from the base constructor before the subclass's own field initialisers have run, so
     * implementations may use only the given context, not the subclass's fields.
     */
    @NonNull
    protected abstract TextView createTitleView(@NonNull Context context);

    @NonNull
    protected abstract TextView createSubtitleView(@NonNull Context context);

    @NonNull
    protected abstract Button createActionView(@NonNull Context context);

    @Nullable
    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    public void setIcon(@Nullable Drawable icon) {
        iconView.setImageDrawable(icon);
        // Only null hides the icon, unlike the texts, which are also hidden when empty.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    @Nullable
    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        setTextOrHide(titleView, title);
    }

    @Nullable
    public CharSequence getSubtitle() {
        return subtitleView.getText();
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        setTextOrHide(subtitleView, subtitle);
    }

    /**
     * The action button's label; the button is hidden while there is none.
     */
    @Nullable
    public CharSequence getAction() {
        return actionView.getText();
    }

    public void setAction(@Nullable CharSequence action) {
        setTextOrHide(actionView, action);
    }

    @Nullable
    public Function0<Unit> getActionListener() {
        return actionListener;
    }

    /**
     * Called when the action button is tapped; null makes the tap do nothing.
     */
    public void setActionListener(@Nullable Function0<Unit> onActionListener) {
        actionListener = onActionListener;
    }

    private static void setTextOrHide(@NonNull TextView view, @Nullable CharSequence text) {
        view.setText(text);
        // GONE takes the view out of the layout together with its top margin, so a hidden part
        // leaves no gap.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    private LayoutParams spaced() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The space is truncated to whole pixels before halving. At density 2.625, dp(16) is 42 px
        // and the gap is 21 px; at 1.5 they are 24 px and 12 px.
        params.topMargin = dp(SPACE_DP) / 2;
        return params;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static final int SPACE_DP = 16;
}
