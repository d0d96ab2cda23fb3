package ru.evtatia.sdk.gui.widgetV2.list.item_detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Detail row whose value is drawn in the secondary text colour, for data that is shown rather than
 * acted upon.
 */
public class ItemDetailSecondaryView extends ItemDetailView {

    public ItemDetailSecondaryView(@NonNull Context context) {
        this(context, null);
    }

    public ItemDetailSecondaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDetailSecondaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextViewCompat.setTextAppearance(getValueView(), R.style.GuiWidget_Text_Body_Secondary);
    }
}
