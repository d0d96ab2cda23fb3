package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * Single-line text input. Adds to the length bounds a pattern the whole value must match and the
 * kind of keyboard suggested for typing it.
 */
public class Text extends TextArea {

    /**
     * Regular expression the whole value must match; null when any text will do.
     */
    @Nullable
    public final String pattern;

    /**
     * Keyboard suggested for the input; null when the default text keyboard is fine.
     */
    @Nullable
    public final Keyboard keyboard;

    @Nullable
    private final Pattern compiledPattern;

    protected Text(Builder builder) {
        super(builder);
        pattern = builder.pattern;
        keyboard = builder.keyboard;
        compiledPattern = pattern == null ? null : Pattern.compile(pattern);
    }

    @Override
    public boolean isValid(@Nullable String value) {
        if (!super.isValid(value)) {
            return false;
        }
        return value == null || value.isEmpty() || compiledPattern == null
                || compiledPattern.matcher(value).matches();
    }

    /**
     * Keyboard suggested by the form; the codes are the words of its keyboard_suggest field.
     */
    public enum Keyboard {
        NUMBER("number");

        public final String code;

        Keyboard(String code) {
            this.code = code;
        }

        /**
         * @return the keyboard with this code, or null when the code is null or unknown
         */
        @Nullable
        public static Keyboard parse(@Nullable String code) {
            for (Keyboard value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
            return null;
        }
    }

    public static class Builder extends TextArea.Builder {

        private String pattern;
        private Keyboard keyboard;

        public Builder setPattern(@Nullable String pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder setKeyboard(@Nullable Keyboard keyboard) {
            this.keyboard = keyboard;
            return this;
        }

        @Override
        public Text build() {
            return new Text(this);
        }
    }
}
