/*
 * Sends a container's text, with null read as empty, to the listener as a label that carries no
 * optional mark.
 */
package ru.quasano.money.showcase.widget.showcase2;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.containers.Container;
import payment.form.DigitTextUtils;

final class ContainerTextBinder extends LabeledComponent<Container> {

    ContainerTextBinder(@NonNull LabelTextListener labelTextListener) {
        super(labelTextListener);
    }

    public void bindText(@NonNull Container component) {
        String value = DigitTextUtils.orEmpty(component.text).toString();
        changeListener.getText(LabeledComponent.LabelText.create(value, false));
    }

}
