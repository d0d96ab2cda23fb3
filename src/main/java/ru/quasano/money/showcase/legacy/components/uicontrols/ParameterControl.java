package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quasano.money.showcase.legacy.components.Parameter;

/**
 * Control that holds a named value the user enters or chooses.
 */
public abstract class ParameterControl extends UiControl implements Parameter {

    @NonNull
    public final String name;

    /**
     * Macro whose value the client fills in itself; null when the value comes from the form.
     */
    @Nullable
    public final AutoFill autoFill;

    @Nullable
    private String value;

    protected ParameterControl(Builder builder) {
        super(builder);
        if (builder.name == null) throw new NullPointerException("name is null");
        name = builder.name;
        value = builder.value;
        autoFill = builder.autoFill;
    }

    @NonNull
    @Override
    public final String getName() {
        return name;
    }

    /**
     * @return the current value; null when nothing is entered
     */
    @Nullable
    @Override
    public String getValue() {
        return value;
    }

    /**
     * @throws IllegalStateException if the control is read-only
     */
    @Override
    public void setValue(@Nullable String value) {
        if (readOnly) {
            throw new IllegalStateException("readonly parameter '" + name + "' cannot be changed");
        }
        this.value = value;
    }

    /**
     * @return whether the current value satisfies this control's constraints
     */
    public final boolean isValid() {
        return isValid(getValue());
    }

    /**
     * Checks a value against this control's constraints. Here only a required control rejects a
     * missing or empty value; subclasses add their own constraints.
     */
    public boolean isValid(@Nullable String value) {
        return !required || (value != null && !value.isEmpty());
    }

    public abstract static class Builder extends UiControl.Builder {

        private String name;
        private String value;
        private AutoFill autoFill;

        public Builder setName(@NonNull String name) {
            this.name = name;
            return this;
        }

        public Builder setValue(@Nullable String value) {
            this.value = value;
            return this;
        }

        public Builder setAutoFill(@Nullable AutoFill autoFill) {
            this.autoFill = autoFill;
            return this;
        }

        @Override
        public abstract ParameterControl build();
    }
}
