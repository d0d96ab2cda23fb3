/*
 * Checkbox parameter widget. The box sits beside a text input that shows the component's label
 * through ValidationBinder. component.checked sets the initial state, and every later change is
 * written back through onCheckedChanged. A readonly component disables the box, and taps on the
 * surrounding area toggle only an enabled box. Errors go to the TextInputLayout.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.CheckBoxFieldBinding;
import app.res.ids2.ExpandIds;
import ru.quasano.money.showcase.legacy.components.uicontrols.Checkbox;
import app.datetime.format.DeviceUtils;

class CheckBoxWidget extends ParameterView<Checkbox> {

    public CheckBoxWidget(Context context) {
        super(context);
    }

    /**
     * Only sets the component field; neither setValue nor a change listener is called here.
     */
    private static void onCheckedChanged(Checkbox checkbox, CompoundButton buttonView, boolean isChecked) {
        checkbox.checked = isChecked;
    }

    private static void toggleCheckBox(CheckBox checkBox, View view) {
        if (checkBox.isEnabled()) {
            checkBox.toggle();
        }
    }

    @Override
    protected void inflateLayout() {
        CheckBoxFieldBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void setup(@NonNull Checkbox component) {
        final TextInputLayout layout = findViewById(ExpandIds.checkboxInput);
        EditText editText = layout.getEditText();
        // The label and the padding below both need this EditText, so a layout without one fails
        // at once.
        if (editText == null) {
            throw new IllegalStateException("TextInputLayout should contain TextInputEditText");
        }
        new ValidationBinder(new TextViewMessageSink(editText)).bind(getComponent());
        CheckBox checkBox = findViewById(ExpandIds.checkbox);
        checkBox.setChecked(component.checked);
        checkBox.setEnabled(!component.readOnly);
        checkBox.setOnCheckedChangeListener((view, isChecked) -> onCheckedChanged(component, view, isChecked));
        // keeps the text clear of the space taken by the checkbox
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
        // For example, a box 48 px wide with margins of 8 and 8 gives 64 px of right padding. This
        // assumes a fixed pixel width in the layout params.
        int padding = layoutParams.width + layoutParams.leftMargin + layoutParams.rightMargin;
        DeviceUtils.setRightPadding(editText, padding);
        // A tap anywhere in the area toggles an enabled box, which in turn fires the listener that
        // updates the component.
        findViewById(ExpandIds.checkboxArea).setOnClickListener(v -> toggleCheckBox(checkBox, v));
        setErrorView(new InputLayoutErrorView(layout));
    }
}
