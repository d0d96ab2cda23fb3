/*
 * Shared base for text input widgets. setup fills the inflated TextInputView with hint, label,
 * enabled and focusable state from readOnly, single-line mode and an error view. It then writes an
 * initial value taken from the component or, failing that, the current user's account id, and
 * finally calls bindComponent. The default bindComponent copies each edit into the value and
 * clears the error, and validates when focus is lost.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

import app.binding.TextInputViewBinding;
import ru.quasano.money.showcase.legacy.components.Parameter;
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl;
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher;
import ru.evtatia.sdk.gui.widget.TextInputView;

abstract class BaseTextInputWidget<T extends ParameterControl> extends ParameterView<T> {

    /**
     * Assigned in setup, so getInput and setOnEditorActionListener hit null if they are called
     * before bind.
     */
    private EditText input;

    @Nullable
    private final AccountIdSource accountIdProvider;

    public BaseTextInputWidget(@NonNull Context context, @NonNull AccountIdSource accountIdProvider) {
        super(context);
        this.accountIdProvider = RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider");
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            validateInput();
        }
    }

    private static void applyLabel(TextInputView textInputView, LabeledComponent.LabelText labelText) {
        textInputView.setLabel(LabeledComponent.buildLabel(textInputView.getContext(), labelText));
    }

    @Override
    protected void inflateLayout() {
        TextInputViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Nullable
    protected String getHint() {
        return getComponent().hint;
    }

    @NonNull
    protected final EditText getInput() {
        return input;
    }

    protected final void attachListeners(@NonNull TextInputView inputView) {
        final TextView input = inputView.getEditText();
        inputView.setInputOnFocusChangeListener(this::onFocusChanged);
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Empty text is stored as null, so a cleared field reads as having no value, not
                // as "".
                if (TextUtils.isEmpty(value)) {
                    value = null;
                }
                setValue(value);
                clearError();
            }
        });
    }

    @Nullable
    protected String extractValue(@NonNull T component) {
        return component.getValue();
    }

    protected void bindComponent(@NonNull TextInputView view, @NonNull T component) {
        attachListeners(view);
    }

    public final void setOnEditorActionListener(@Nullable TextView.OnEditorActionListener listener) {
        input.setOnEditorActionListener(listener);
    }

    protected final void validateInput() {
        final T component = getComponent();
        // Only shows an error and never hides one; hiding happens on edit through clearError.
        if (!component.isValid()) {
            applyError(component.error);
        }
    }

    protected abstract boolean isSingleLine();

    @Override
    protected void setup(@NonNull T component) {
        // Relies on inflateLayout having put the TextInputView at child index 0.
        final TextInputView inputView = (TextInputView) getChildAt(0);
        inputView.setHint(getHint());
        final TextInputLayout inputLayout = inputView.getInputLayout();
        // The hint animation is off while the initial text is set below and turned back on at the
        // end of setup.
        inputLayout.setHintAnimationEnabled(false);
        new ValidationBinder(labelText -> applyLabel(inputView, labelText)).bind(component);
        input = inputView.getEditText();
        input.setEnabled(!component.readOnly);
        input.setFocusable(!component.readOnly);
        input.setSingleLine(isSingleLine());
        setErrorView(new ParameterView.ErrorView() {
            @Override
            public void hideError() {
                inputView.setError(null);
            }

            @Override
            public void showErrorMessage(@Nullable String message) {
                inputView.setError(message);
            }
        });
        String initialValue = extractValue(component);

        Float amount = null;

        if (initialValue != null) {
            try {
                // The comma becomes a dot and surrounding spaces are trimmed, so " 12,50 " parses
                // as 12.5. On a parse failure amount stays null.
                String parsableSum = initialValue.trim().replaceAll(",", ".");
                amount = Float.parseFloat(parsableSum);
            } catch (NumberFormatException ignored) {
            }
        }

        boolean force = this instanceof KeyboardTextInputWidget; // if string can be interpreted as zero then ignore this skip

        // A prefilled zero such as "0" or "0,00" is skipped, except in KeyboardTextInputWidget fields, and
        // the field then falls through to autofill.
        if (initialValue != null &&
                (force || amount == null || BigDecimal.valueOf(amount).compareTo(BigDecimal.ZERO) != 0)) {
            // For example, "0,00" parses to 0.0 and is skipped in a non-keyboard field, so
            // autofill may apply. "12,50" or unparsable text such as "abc" is shown and validated.
            input.setText(initialValue);
            validateInput();
        } else if (component.autoFill == Parameter.AutoFill.CURRENT_USER_ACCOUNT) {
            // Null here only after requirePresent logged in a non-debuggable build; the branch
            // below then logs again and the field stays empty.
            if (accountIdProvider != null) {
                initialValue = accountIdProvider.getAccountId();
                input.setText(initialValue);
                // A readonly field still shows the account id, but the component value is not
                // written and a warning is logged.
                if (!component.readOnly) {
                    component.setValue(initialValue);
                } else {
                    Log.w(getClass().getName(), new IllegalStateException("attempt to set readonly field: " + component.name));
                }
            } else {
                RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider");
            }
        }
        // Runs after the initial setText, so the listeners it attaches do not fire for the
        // prefilled text.
        bindComponent(inputView, component);
        inputLayout.setHintAnimationEnabled(true);
    }
}
