package ru.quasano.money.showcase.legacy.components.uicontrols;

/**
 * Named value the form asks for as additional data; it has no constraints of its own.
 */
public class AdditionalData extends ParameterControl {

    protected AdditionalData(Builder builder) {
        super(builder);
    }

    public static class Builder extends ParameterControl.Builder {

        @Override
        public AdditionalData build() {
            return new AdditionalData(this);
        }
    }
}
