/*
 * Builds a horizontal row in code: a title that takes the spare width and an action label at the
 * end, hidden until setAction gives it text. Every public constructor reaches the protected
 * four-argument one, which lets subclasses choose the title typography. Subclasses can also reach
 * the title through getTitleView. A tap on the label calls the one listener in actionListener,
 * read at click time, so it can be set, replaced or cleared at any moment; with null, taps do
 * nothing.
 */
package ru.evtatia.sdk.gui.widget.headline;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.color.MaterialColors;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Section heading with an action on the right, e.g. "History" with "All". The action label is
 * hidden while it is empty; the listener is called when it is tapped.
 */
public class HeadlinePrimaryActionView extends LinearLayout {

    /**
     * Told when the action label is tapped.
     */
    public interface ActionListener {
        void onActionClick();
    }

    private static final int HORIZONTAL_PADDING_DP = 16;
    private static final int VERTICAL_PADDING_DP = 12;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView actionView;

    @Nullable
    private ActionListener actionListener;

    public HeadlinePrimaryActionView(@NonNull Context context) {
        this(context, null);
    }

    public HeadlinePrimaryActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlinePrimaryActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.GuiWidget_Text_Title3);
    }

    protected HeadlinePrimaryActionView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, @StyleRes int titleAppearance) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int horizontal = dp(HORIZONTAL_PADDING_DP);
        int vertical = dp(VERTICAL_PADDING_DP);
        // Relative padding puts the 16dp insets on the start and end sides whatever the layout
        // direction.
        setPaddingRelative(horizontal, vertical, horizontal, vertical);

        titleView = new AppCompatTextView(context);
        TextViewCompat.setTextAppearance(titleView, titleAppearance);
        // Zero width with weight 1 lets the title fill what the action leaves, so the action stays
        // at the end however long the title is.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        actionView = new AppCompatTextView(context);
        // Gives the label the default id R.id.action so lookups by that id find it;
        // setActionViewId replaces it.
        actionView.setId(R.id.action);
        TextViewCompat.setTextAppearance(actionView, R.style.GuiWidget_Text_Body);
        actionView.setTextColor(MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimary));
        // Starts gone, so a headline with no action shows only its title.
        actionView.setVisibility(GONE);
        actionView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onActionClick();
            }
        });
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.setMarginStart(horizontal);
        addView(actionView, actionParams);
    }

    @Nullable
    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    /**
     * The action label; null or empty hides it.
     */
    public void setAction(@Nullable CharSequence action) {
        actionView.setText(action);
        // TextUtils.isEmpty treats null and "" alike, so both hide the label. Any non-empty text,
        // even a single space, shows it.
        actionView.setVisibility(TextUtils.isEmpty(action) ? GONE : VISIBLE);
    }

    public void setActionListener(@Nullable ActionListener listener) {
        actionListener = listener;
    }

    /**
     * The tappable action label, for callers that show, hide or id it themselves.
     */
    @NonNull
    public View getActionView() {
        // Typed as View, so callers that need text methods must cast it, as the inverse subclass
        // does.
        return actionView;
    }

    /**
     * Gives the action label an id, e.g. so that tests or tooltips can find it.
     */
    public void setActionViewId(@IdRes int id) {
        actionView.setId(id);
    }

    @NonNull
    protected TextView getTitleView() {
        return titleView;
    }

    private int dp(int value) {
        // Truncates the pixel value toward zero, e.g. 16dp at density 2.625 gives 42 px, and 12dp
        // gives 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
