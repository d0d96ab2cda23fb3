/*
 * Label listener that writes the built label, including any optional mark, into a TextInputLayout
 * hint. SelectWidget pairs it with ValidationBinder.
 */
package ru.quasano.money.showcase.widget.showcase2;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

final class HintBinder implements LabeledComponent.LabelTextListener {

    @NonNull
    private final TextInputLayout inputLayout;

    HintBinder(@NonNull TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void getText(@NonNull LabeledComponent.LabelText labelText) {
        inputLayout.setHint(LabeledComponent.buildLabel(inputLayout.getContext(), labelText));
    }

}
