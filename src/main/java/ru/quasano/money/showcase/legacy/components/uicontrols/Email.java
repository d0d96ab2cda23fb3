/*
 * Adds no rules to Text: validation is inherited unchanged, and the builder's covariant build()
 * yields an Email.
 */
package ru.quasano.money.showcase.legacy.components.uicontrols;

/**
 * Text input for an e-mail address.
 */
public class Email extends Text {

    protected Email(Builder builder) {
        super(builder);
    }

    public static class Builder extends Text.Builder {

        @Override
        public Email build() {
            return new Email(this);
        }
    }
}
