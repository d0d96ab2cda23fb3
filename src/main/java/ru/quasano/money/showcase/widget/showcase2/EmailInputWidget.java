/*
 * Email field built on KeyboardTextInputWidget; after the parent binding it switches the keyboard
 * to email-address text.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.Email;
import ru.evtatia.sdk.gui.widget.TextInputView;

@SuppressLint("ViewConstructor")
class EmailInputWidget extends KeyboardTextInputWidget<Email> {

    public EmailInputWidget(@NonNull Context context, @NonNull AccountIdSource accountIdProvider) {
        super(context, accountIdProvider);
    }

    @Override
    protected void bindComponent(@NonNull TextInputView view, @NonNull Email component) {
        // super runs first so the base listeners attach; the setInputType call after it then
        // replaces any input type set earlier in the chain.
        super.bindComponent(view, component);
        view.getEditText().setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

}
