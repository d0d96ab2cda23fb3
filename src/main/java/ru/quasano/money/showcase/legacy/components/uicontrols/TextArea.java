package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.Nullable;

/**
 * Multi-line text input with optional bounds on the length of the entered text.
 */
public class TextArea extends ParameterControl {

    /**
     * Least number of characters; null when unbounded.
     */
    @Nullable
    public final Integer minLength;

    /**
     * Greatest number of characters; null when unbounded.
     */
    @Nullable
    public final Integer maxLength;

    protected TextArea(Builder builder) {
        super(builder);
        minLength = builder.minLength;
        maxLength = builder.maxLength;
    }

    /**
     * An empty optional value is valid whatever the bounds; any other value must fit them.
     */
    @Override
    public boolean isValid(@Nullable String value) {
        if (!super.isValid(value)) {
            return false;
        }
        if (value == null || value.isEmpty()) {
            return true;
        }
        int length = value.length();
        return (minLength == null || length >= minLength)
                && (maxLength == null || length <= maxLength);
    }

    public static class Builder extends ParameterControl.Builder {

        private Integer minLength;
        private Integer maxLength;

        public Builder setMinLength(@Nullable Integer minLength) {
            this.minLength = minLength;
            return this;
        }

        public Builder setMaxLength(@Nullable Integer maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        @Override
        public TextArea build() {
            return new TextArea(this);
        }
    }
}
