/*
 * Phone-number field for Tel components, built on KeyboardTextInputWidget; after the parent
 * binding it switches the keyboard to the phone class.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.Tel;
import ru.evtatia.sdk.gui.widget.TextInputView;

@SuppressLint("ViewConstructor")
class NumericInputWidget extends KeyboardTextInputWidget<Tel> {

    public NumericInputWidget(@NonNull Context context, @NonNull AccountIdSource accountIdProvider) {
        super(context, accountIdProvider);
    }

    @Override
    protected void bindComponent(@NonNull TextInputView view, @NonNull Tel component) {
        super.bindComponent(view, component);
        // setInputType replaces the whole value, so any class or flags set earlier in the chain
        // are dropped.
        view.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
    }

}
