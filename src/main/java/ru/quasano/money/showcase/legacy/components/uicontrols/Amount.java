package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.Nullable;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.showcase.legacy.Fee;

/**
 * Input of a sum of money in a currency, with the fee rules that apply to it.
 */
public class Amount extends Number {

    /**
     * Currency of the sum; null when the form gives none.
     */
    @Nullable
    public final Currency currency;

    /**
     * Fee taken from the sum; null when the form gives none.
     */
    @Nullable
    public final Fee fee;

    protected Amount(Builder builder) {
        super(builder);
        currency = builder.currency;
        fee = builder.fee;
    }

    public static class Builder extends Number.Builder {

        private Currency currency;
        private Fee fee;

        public Builder setCurrency(@Nullable Currency currency) {
            this.currency = currency;
            return this;
        }

        public Builder setFee(@Nullable Fee fee) {
            this.fee = fee;
            return this;
        }

        @Override
        public Amount build() {
            return new Amount(this);
        }
    }
}
