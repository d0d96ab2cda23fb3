package ru.evtatia.sdk.gui.widgetV2.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.gui.StickerAttrs;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * Row of a piece of data with its name above it, e.g. "Account number" over the number: the title
 * in the small secondary style (unless the XML or the style sets {@code itemTitleAppearance}) and
 * the value ({@code value}) under it, as wide as the row.
 */
public class ItemVerticalDataView extends ListItemView {

    private TextBodyView valueView;

    public ItemVerticalDataView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVerticalDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVerticalDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        valueView = new TextBodyView(getContext());
        valueView.setId(R.id.value);
        setBottomView(valueView);
    }

    @Override
    protected void obtainAttrs(@NonNull TypedArray array) {
        super.obtainAttrs(array);
        if (!array.hasValue(StickerAttrs.itemTitleAppearance)) {
            setTitleAppearance(R.style.GuiWidget_Text_Caption1);
        }
    }

    @NonNull
    protected TextBodyView getValueView() {
        return valueView;
    }

    public CharSequence getValue() {
        return valueView.getText();
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }
}
