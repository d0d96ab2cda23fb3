/*
 * ErrorView that shows and hides messages through a TextInputLayout's error slot. CheckBoxWidget
 * and SelectWidget both use it.
 */
package ru.quasano.money.showcase.widget.showcase2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

public final class InputLayoutErrorView implements ParameterView.ErrorView {

    @NonNull
    private final TextInputLayout inputLayout;

    public InputLayoutErrorView(@NonNull TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void hideError() {
        // Setting a null error clears the message that is shown.
        inputLayout.setError(null);
    }

    @Override
    public void showErrorMessage(@Nullable String message) {
        inputLayout.setError(message);
    }

}
