/*
 * Same checks as Text, inherited unchanged; only the builder's covariant build() differs,
 * returning a Tel instead.
 */
package ru.quasano.money.showcase.legacy.components.uicontrols;

/**
 * Text input for a phone number.
 */
public class Tel extends Text {

    protected Tel(Builder builder) {
        super(builder);
    }

    public static class Builder extends Text.Builder {

        @Override
        public Tel build() {
            return new Tel(this);
        }
    }
}
