package com.yandex.money.api.model;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A saved means of payment offered inside a payment scheme, such as a card linked to the wallet.
 */
public class Instrument {

    /**
     * Brand of the card; this and the other fields except the reference may be null when the
     * instrument is not a card.
     */
    public final CardBrand cardType;
    public final Method method;
    public final Source source;
    public final String title;
    /**
     * Masked card number, for example 5555****4444.
     */
    public final String panFragment;
    /**
     * Identifier the payment API expects back when paying with this instrument.
     */
    public final String reference;

    protected Instrument(Builder builder) {
        cardType = builder.cardType;
        method = builder.method;
        source = builder.source;
        title = builder.title;
        panFragment = builder.panFragment;
        reference = builder.reference;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Instrument that = (Instrument) o;
        return cardType == that.cardType && method == that.method && source == that.source
                && Objects.equals(title, that.title) && Objects.equals(panFragment, that.panFragment)
                && Objects.equals(reference, that.reference);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardType, method, source, title, panFragment, reference);
    }

    public static class Builder {

        CardBrand cardType;
        Method method;
        Source source;
        String title;
        String panFragment;
        String reference;

        public Builder setCardType(@Nullable CardBrand cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder setMethod(@Nullable Method method) {
            this.method = method;
            return this;
        }

        public Builder setSource(@Nullable Source source) {
            this.source = source;
            return this;
        }

        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder setPanFragment(@Nullable String panFragment) {
            this.panFragment = panFragment;
            return this;
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public Instrument create() {
            return new Instrument(this);
        }
    }
}
