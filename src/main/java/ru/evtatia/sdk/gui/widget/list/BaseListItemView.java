package ru.evtatia.sdk.gui.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.color.MaterialColors;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.gui.StickerAttrs;

/**
 * Row of a list: an optional view at the start, a column of title, subtitle and value, and an
 * optional view at the end. A text without a value is hidden. The subclasses choose the text
 * styles, the row height and the start and end views. The value's text view has the id value.
 */
public abstract class BaseListItemView extends LinearLayout {

    private static final int HORIZONTAL_PADDING_DP = 16;
    private static final int VERTICAL_PADDING_DP = 8;
    private static final int SIDE_VIEW_MARGIN_DP = 16;
    private static final float DISABLED_ALPHA = 0.4f;

    @NonNull
    private final LinearLayout textColumn;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView subtitleView;

    @NonNull
    private final TextView valueView;

    @StyleRes
    private final int valueAppearance;

    protected BaseListItemView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int minHeightDp,
            @StyleRes int titleAppearance,
            @StyleRes int valueAppearance) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(minHeightDp));
        int horizontal = dp(HORIZONTAL_PADDING_DP);
        int vertical = dp(VERTICAL_PADDING_DP);
        setPaddingRelative(horizontal, vertical, horizontal, vertical);

        textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        addView(textColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        titleView = createText(context, titleAppearance);
        subtitleView = createText(context, R.style.GuiWidget_Text_Caption1);
        this.valueAppearance = valueAppearance;
        valueView = createText(context, valueAppearance);
        valueView.setId(R.id.value);

        // The title may come from the layout, as the item rows' itemTitle.
        TypedArray array = context.obtainStyledAttributes(attrs, StickerAttrs.itemAttrs, defStyleAttr, 0);
        setTitle(array.getText(StickerAttrs.itemTitle));
        array.recycle();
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

    @Nullable
    public CharSequence getValue() {
        return valueView.getText();
    }

    public void setValue(@Nullable CharSequence value) {
        setTextOrHide(valueView, value);
    }

    /**
     * A disabled row is faded and its child views are disabled with it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setEnabled(enabled);
        }
    }

    /**
     * Puts a view of the given square size before the texts.
     */
    protected void addStartView(@NonNull View view, int sizeDp) {
        LayoutParams params = new LayoutParams(dp(sizeDp), dp(sizeDp));
        params.setMarginEnd(dp(SIDE_VIEW_MARGIN_DP));
        addView(view, indexOfChild(textColumn), params);
    }

    /**
     * Puts a view of its own size after the texts.
     */
    protected void addEndView(@NonNull View view) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginStart(dp(SIDE_VIEW_MARGIN_DP));
        addView(view, params);
    }

    /**
     * Turns the value into a link that runs the action when tapped; null makes it plain text
     * again.
     */
    protected void setValueClickAction(@Nullable Runnable action) {
        if (action == null) {
            valueView.setOnClickListener(null);
            valueView.setClickable(false);
            TextViewCompat.setTextAppearance(valueView, valueAppearance);
        } else {
            valueView.setOnClickListener(v -> action.run());
            valueView.setTextColor(MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimary));
        }
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @NonNull
    private TextView createText(@NonNull Context context, @StyleRes int appearance) {
        TextView view = new AppCompatTextView(context);
        TextViewCompat.setTextAppearance(view, appearance);
        view.setVisibility(GONE);
        textColumn.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static void setTextOrHide(@NonNull TextView view, @Nullable CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
