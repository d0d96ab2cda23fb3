package ru.evtatia.sdk.gui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Row with a switch at the end, e.g. "Pay automatically". Tapping anywhere on the row flips the
 * switch; the listener hears every change, also the ones made with setChecked.
 */
public class ListItemSwitchView extends BaseListItemView {

    private static final int MIN_HEIGHT_DP = 56;

    @NonNull
    private final SwitchCompat switchView;

    public ListItemSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MIN_HEIGHT_DP, R.style.GuiWidget_Text_Body, R.style.GuiWidget_Text_Body_Secondary);
        switchView = new SwitchCompat(context);
        addEndView(switchView);
        setOnClickListener(v -> switchView.toggle());
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
