package ru.quasano.money.showcase.legacy.components.uicontrols;

/**
 * Button that sends the form. It holds no value of its own.
 */
public class Submit extends UiControl {

    protected Submit(Builder builder) {
        super(builder);
    }

    public static class Builder extends UiControl.Builder {

        @Override
        public Submit build() {
            return new Submit(this);
        }
    }
}
