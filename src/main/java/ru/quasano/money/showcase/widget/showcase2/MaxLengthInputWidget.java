/*
 * Multi-line text widget for TextArea components. When maxLength is set, it appends a length
 * filter and turns off suggestions; a null maxLength leaves the field unlimited.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.TextArea;
import ru.evtatia.sdk.gui.widget.TextInputView;

@SuppressLint("ViewConstructor")
class MaxLengthInputWidget<T extends TextArea> extends BaseTextInputWidget<T> {

    public MaxLengthInputWidget(@NonNull Context context, @NonNull AccountIdSource accountIdProvider) {
        super(context, accountIdProvider);
    }

    @Override
    protected boolean isSingleLine() {
        return false;
    }

    @Override
    protected void bindComponent(@NonNull TextInputView view, @NonNull T component) {
        super.bindComponent(view, component);
        Integer maxLength = component.maxLength;
        if (maxLength != null) {
            final TextView editText = view.getEditText();
            // The filters are copied into an array one longer, so existing filters are kept; two
            // existing filters become three, with the length filter last.
            InputFilter[] filters = editText.getFilters();
            InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
            extendedFilters[filters.length] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(extendedFilters);
            // OR keeps the input-type bits already set and adds only the no-suggestions flag.
            editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }
}
