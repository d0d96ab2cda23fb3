package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.Nullable;

/**
 * Box the user checks or clears. Its value is "true" or "false" after the checked state, which the
 * view changes directly.
 */
public class Checkbox extends ParameterControl {

    public boolean checked;

    protected Checkbox(Builder builder) {
        super(builder);
        checked = builder.checked || Boolean.parseBoolean(super.getValue());
    }

    @Override
    public String getValue() {
        return String.valueOf(checked);
    }

    /**
     * "true" (in any case) checks the box; anything else, null included, clears it.
     */
    @Override
    public void setValue(@Nullable String value) {
        super.setValue(value);
        checked = Boolean.parseBoolean(value);
    }

    /**
     * A required box must be checked.
     */
    @Override
    public boolean isValid(@Nullable String value) {
        return !required || Boolean.parseBoolean(value);
    }

    public static class Builder extends ParameterControl.Builder {

        private boolean checked;

        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        @Override
        public Checkbox build() {
            return new Checkbox(this);
        }
    }
}
