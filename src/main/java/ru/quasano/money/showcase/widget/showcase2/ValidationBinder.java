package ru.quasano.money.showcase.widget.showcase2;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.UiControl;
import payment.form.DigitTextUtils;

final class ValidationBinder extends LabeledComponent<UiControl> {

    ValidationBinder(@NonNull LabelTextListener labelTextListener) {
        super(labelTextListener);
    }

    public void bind(@NonNull UiControl component) {
        final String message = DigitTextUtils.orEmpty(component.label).toString();
        // Readonly or hidden controls still get the message text; only an editable, shown control
        // that the user may leave empty is marked optional.
        final boolean visible = !component.hidden && !component.readOnly && !message.isEmpty();
        changeListener.getText(LabelText.create(message, visible && !component.required));
    }
}
