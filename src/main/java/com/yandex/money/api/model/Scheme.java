/*
 * Describes one way to pay an order as a value object made through its Builder. Chained setters
 * fill the builder's package-visible fields, then create hands the builder to the protected
 * constructor, which reads each field once. Equality and hashing cover all five fields, comparing
 * the object ones in a null-tolerant way.
 */
package com.yandex.money.api.model;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One way to pay an order that the payment API offers: where the money comes from, how it is
 * charged, how much, and the saved instruments that can be used.
 */
public class Scheme {

    public final Method method;
    public final Source source;
    public final MonetaryAmount charge;
    /**
     * Saved instruments of this scheme, read-only; null when the payment API sent none.
     */
    public final List<Instrument> instruments;
    @Nullable
    public final FeeMonetaryAmount fee;

    protected Scheme(Builder builder) {
        method = builder.method;
        source = builder.source;
        charge = builder.charge;
        // unmodifiableList wraps rather than copies, so later changes to the list given to
        // setInstruments still show through this read-only view; a null list stays null.
        instruments = builder.instruments == null
                ? null : Collections.unmodifiableList(builder.instruments);
        fee = builder.fee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Scheme scheme = (Scheme) o;
        // Method and source are enums, so they are compared with ==; instruments compare element
        // by element through List.equals.
        return method == scheme.method && source == scheme.source
                && Objects.equals(charge, scheme.charge)
                && Objects.equals(instruments, scheme.instruments)
                && Objects.equals(fee, scheme.fee);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method, source, charge, instruments, fee);
    }

    public static class Builder {

        Method method;
        Source source;
        MonetaryAmount charge;
        List<Instrument> instruments;
        FeeMonetaryAmount fee;

        public Builder setMethod(Method method) {
            this.method = method;
            return this;
        }

        public Builder setSource(Source source) {
            this.source = source;
            return this;
        }

        public Builder setCharge(MonetaryAmount charge) {
            this.charge = charge;
            return this;
        }

        public Builder setInstruments(@Nullable List<Instrument> instruments) {
            this.instruments = instruments;
            return this;
        }

        public Builder setFee(@Nullable FeeMonetaryAmount fee) {
            this.fee = fee;
            return this;
        }

        /**
         * No field is checked here, so any setter left uncalled leaves that field null in the
         * scheme.
         */
        public Scheme create() {
            return new Scheme(this);
        }
    }
}
