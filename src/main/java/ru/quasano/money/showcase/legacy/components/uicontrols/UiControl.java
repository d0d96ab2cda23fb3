package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.Nullable;

import ru.quasano.money.showcase.legacy.components.Component;

/**
 * Form element the user sees and may interact with.
 */
public abstract class UiControl extends Component {

    /**
     * Caption of the control; null when it has none.
     */
    @Nullable
    public final String label;

    /**
     * Explanation shown with the input; null when it has none.
     */
    @Nullable
    public final String hint;

    /**
     * Message shown when the entered value is not valid; null when the form gives none.
     */
    @Nullable
    public final String error;

    /**
     * Whether the control must be filled before the form is submitted.
     */
    public final boolean required;

    /**
     * Whether the user may not change the control.
     */
    public final boolean readOnly;

    /**
     * Whether the control is kept off the screen.
     */
    public final boolean hidden;

    protected UiControl(Builder builder) {
        super(builder);
        label = builder.label;
        hint = builder.hint;
        error = builder.alert;
        required = builder.required;
        readOnly = builder.readOnly;
        hidden = builder.hidden;
    }

    /**
     * Base builder of the controls. A control is required and editable unless told otherwise.
     */
    public abstract static class Builder extends Component.Builder {

        private String label;
        private String hint;
        private String alert;
        private boolean required = true;
        private boolean readOnly;
        private boolean hidden;

        public Builder setLabel(@Nullable String label) {
            this.label = label;
            return this;
        }

        public Builder setHint(@Nullable String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Sets the message shown when the value is not valid.
         */
        public Builder setAlert(@Nullable String alert) {
            this.alert = alert;
            return this;
        }

        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public Builder setReadonly(boolean readOnly) {
            this.readOnly = readOnly;
            return this;
        }

        public Builder setHidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        @Override
        public abstract UiControl build();
    }
}
