package ru.evtatia.sdk.gui.widgetV2.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

/**
 * List item that shows a piece of data: a small caption above (a layout's {@code android:title})
 * and the value below. The value can be selected and copied. The children carry the ids {@code title} and {@code value}, so screens
 * can find them.
 */
public class ItemDataView extends LinearLayout {

    private final TextCaption1View titleView;
    private final TextBodyView valueView;

    public ItemDataView(@NonNull Context context) {
        this(context, null);
    }

    public ItemDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.gui_list_item_min_height));
        int horizontal = getResources().getDimensionPixelSize(R.dimen.gui_list_item_padding_horizontal);
        int vertical = getResources().getDimensionPixelSize(R.dimen.gui_list_item_padding_vertical);
        setPadding(horizontal, vertical, horizontal, vertical);

        titleView = new TextCaption1View(context);
        titleView.setId(R.id.title);
        valueView = new TextBodyView(context);
        valueView.setId(R.id.value);
        valueView.setTextIsSelectable(true);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A layout names the caption with android:title.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.title}, defStyleAttr, 0);
        setTitle(attributes.getText(0));
        attributes.recycle();
    }

    @Nullable
    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    @Nullable
    public CharSequence getValue() {
        return valueView.getText();
    }

    public void setValue(@Nullable CharSequence value) {
        valueView.setText(value);
    }

    /**
     * Applies a text appearance to the value, e.g. a secondary style for a placeholder value.
     */
    public void setValueAppearance(@StyleRes int appearance) {
        TextViewCompat.setTextAppearance(valueView, appearance);
    }
}
