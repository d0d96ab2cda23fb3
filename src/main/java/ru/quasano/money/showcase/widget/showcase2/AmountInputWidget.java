/*
 * Amount entry field. On bind it shows the component's stored value formatted for its currency and
 * sets a decimal numeric keyboard with a Done action. It then attaches two watchers: one clears
 * any shown error and re-validates on each edit, and an AmountTextWatcher reports amounts that
 * onAmountChanged stores through setValue. Losing focus also re-validates.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.EditText;

import java.math.BigDecimal;

import currency.convert.CurrencyConversionsKt;
import common.extensions.StringExtKt;
import ru.quasano.money.core.model.Currency;
import ru.quasano.money.core.model.YmCurrency;
import ru.quasano.money.showcase.legacy.components.uicontrols.Amount;
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher;
import ru.evtatia.sdk.gui.widget.TextInputView;
import app.payment.AmountTextWatcher;
import app.datetime.format.CurrencyFormatter;

@SuppressLint("ViewConstructor")
class AmountInputWidget extends BaseTextInputWidget<Amount> {

    public AmountInputWidget(@NonNull Context context, @NonNull AccountIdSource accountIdProvider) {
        super(context, accountIdProvider);
    }

    /**
     * A null value counts as zero and a null currency as RUB. Zero goes through formatWhole and
     * any other amount through formatTwoDigits, so null with null prints the whole-number zero in
     * RUB.
     */
    private static CharSequence formatAmount(@Nullable BigDecimal value, @Nullable Currency currency) {
        BigDecimal nonNullAmount = value != null ?
                value : BigDecimal.ZERO;
        Currency nonNullCurrency = currency != null ?
                currency : Currency.RUB;
        YmCurrency ymCurrency = new YmCurrency(nonNullCurrency.alphaCode);
        CurrencyFormatter formatter = new CurrencyFormatter();
        // compareTo rather than equals, because BigDecimal.equals also compares scale; this way 0,
        // 0.0 and 0.00 all take the zero branch.
        if (BigDecimal.ZERO.compareTo(nonNullAmount) == 0) {
            return formatter.formatWhole(nonNullAmount, ymCurrency);
        } else {
            return formatter.formatTwoDigits(nonNullAmount, ymCurrency);
        }
    }

    private void bindListeners(@NonNull TextInputView input) {
        input.setInputOnFocusChangeListener(this::onFocusChanged);
        input.getEditText().addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The error is cleared only if one is shown, then validation runs again, so the
                // error returns while the component is still invalid.
                if (input.getError() != null) {
                    clearError();
                }

                validateInput();
            }
        });
    }

    @Override
    protected boolean isSingleLine() {
        return true;
    }

    private void onAmountChanged(BigDecimal amount) {
        // toPlainString avoids exponent notation, so an amount of 1E+3 is stored as "1000".
        setValue(amount.toPlainString());
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            validateInput();
        }
    }

    @Override
    protected void bindComponent(@NonNull TextInputView view, @NonNull Amount component) {
        EditText amountInput = view.getEditText();
        view.getInputLayout().setHelperText(component.hint);
        amountInput.setRawInputType(
                InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
        );
        amountInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // A null from this parse reaches formatAmount, which shows it as zero.
        BigDecimal value = StringExtKt.toBigDecimalOrNull(component.getValue());
        amountInput.setText(formatAmount(value, component.currency));

        // The text was set before any watcher is attached, so the initial formatting triggers
        // neither validation nor onAmountChanged. The base bindComponent is not called here, so
        // raw text is never copied into the value; the value changes only through onAmountChanged.
        bindListeners(view);
        amountInput.addTextChangedListener(new AmountTextWatcher(
                amountInput,
                CurrencyConversionsKt.toYmCurrency(component.currency),
                this::onAmountChanged
        ));
    }
}
