/*
 * A single-line text input for numeric components. When a component is bound, the keyboard type is
 * chosen from the component's minimum. When the value is read, the entered text is rewritten in
 * plain decimal form without trailing zeros.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

import ru.quasano.money.showcase.legacy.components.uicontrols.Number;
import ru.evtatia.sdk.gui.widget.TextInputView;

@SuppressLint("ViewConstructor")
class DecimalTextInputWidget<T extends Number> extends BaseTextInputWidget<T> {

    public DecimalTextInputWidget(@NonNull Context context, @NonNull AccountIdSource accountIdSource) {
        super(context, accountIdSource);
    }

    /**
     * A minimum that is set and is zero or more gives an unsigned decimal keyboard. A missing or
     * negative minimum also allows a sign. For example, min 0 gives unsigned, while min -5 or null
     * gives signed.
     */
    protected static <T extends Number> void applyInputType(@NonNull TextInputView view, @NonNull T component) {
        BigDecimal minValue = component.min;
        int inputType = minValue != null && BigDecimal.ZERO.compareTo(minValue) <= 0
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;

        view.getEditText().setInputType(inputType);
    }

    @Override
    protected boolean isSingleLine() {
        return true;
    }

    @Nullable
    @Override
    protected String extractValue(@NonNull T component) {
        String value = super.extractValue(component);

        // Empty or null text is returned as is. Otherwise "1.500" becomes "1.5", and "100" becomes
        // "100" because toPlainString undoes the 1E+2 form. Text that is not a number makes
        // BigDecimal throw a NumberFormatException.
        return !TextUtils.isEmpty(value) ?
                new BigDecimal(value).stripTrailingZeros().toPlainString() : value;
    }

    @Override
    protected void bindComponent(@NonNull TextInputView view, @NonNull T component) {
        super.bindComponent(view, component);

        // This runs after the base binding, so it is the last input type set in this method.
        applyInputType(view, component);
    }
}
