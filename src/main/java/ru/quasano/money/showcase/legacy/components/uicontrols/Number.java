package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

/**
 * Input of a decimal number with optional bounds and step.
 */
public class Number extends ParameterControl {

    /**
     * Least allowed value; null when unbounded.
     */
    @Nullable
    public final BigDecimal min;

    /**
     * Greatest allowed value; null when unbounded.
     */
    @Nullable
    public final BigDecimal max;

    /**
     * Values must differ from the lower bound (or zero) by a multiple of the step; null when any
     * value will do.
     */
    @Nullable
    public final BigDecimal step;

    protected Number(Builder builder) {
        super(builder);
        min = builder.min;
        max = builder.max;
        step = builder.step;
    }

    /**
     * An empty optional value is valid; any other value must be a number within the bounds and on
     * the step.
     */
    @Override
    public boolean isValid(@Nullable String value) {
        if (!super.isValid(value)) {
            return false;
        }
        if (value == null || value.isEmpty()) {
            return true;
        }
        BigDecimal number;
        try {
            number = new BigDecimal(value);
        } catch (NumberFormatException e) {
            return false;
        }
        return isValid(number);
    }

    /**
     * @return whether the number is within the bounds and on the step
     */
    public boolean isValid(BigDecimal number) {
        if (min != null && number.compareTo(min) < 0) {
            return false;
        }
        if (max != null && number.compareTo(max) > 0) {
            return false;
        }
        if (step != null && step.signum() != 0) {
            BigDecimal base = min != null ? min : BigDecimal.ZERO;
            return number.subtract(base).remainder(step).signum() == 0;
        }
        return true;
    }

    public static class Builder extends ParameterControl.Builder {

        private BigDecimal min;
        private BigDecimal max;
        private BigDecimal step;

        public Builder setMin(@Nullable BigDecimal min) {
            this.min = min;
            return this;
        }

        public Builder setMax(@Nullable BigDecimal max) {
            this.max = max;
            return this;
        }

        public Builder setStep(@Nullable BigDecimal step) {
            this.step = step;
            return this;
        }

        @Override
        public Number build() {
            return new Number(this);
        }
    }
}
