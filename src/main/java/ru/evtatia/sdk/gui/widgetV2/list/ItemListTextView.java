/*
 * Lays out a bullet and a text side by side with list-item padding; only the text can be changed
 * afterwards.
 */
package ru.evtatia.sdk.gui.widgetV2.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * Item of a bulleted list in a text, e.g. one feature of an update: a bullet and the text beside
 * it.
 */
public class ItemListTextView extends LinearLayout {

    private static final String BULLET = "\u2022";

    private final TextBodyView titleView;

    public ItemListTextView(@NonNull Context context) {
        this(context, null);
    }

    public ItemListTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemListTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.gui_list_item_padding_horizontal);
        int vertical = getResources().getDimensionPixelSize(R.dimen.gui_list_item_padding_vertical);
        setPadding(horizontal, vertical, horizontal, vertical);

        // The bullet sits in its own view at the row's start, so when the text wraps, its later
        // lines line up under the text and not under the bullet.
        TextBodyView bulletView = new TextBodyView(context);
        bulletView.setText(BULLET);
        LayoutParams bulletParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap after the bullet reuses the vertical padding size, so it changes along with that
        // dimension.
        bulletParams.setMarginEnd(vertical);
        addView(bulletView, bulletParams);

        titleView = new TextBodyView(context);
        // Zero width with weight 1 gives the text all the width left after the bullet and the
        // padding, so long text wraps inside it.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
