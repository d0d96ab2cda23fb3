package com.yandex.money.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A bank card saved at the payment API for payments without a wallet. Stored locally as JSON, so
 * the field names are part of the saved data.
 */
public class ExternalCard {

    /**
     * Masked card number, for example 5555****4444; may be null.
     */
    public final String panFragment;
    /**
     * Brand of the card, {@link CardBrand#UNKNOWN} when the payment API does not know it.
     */
    @NonNull
    public final CardBrand cardBrand;
    /**
     * Token that stands for the card in later payments.
     */
    @NonNull
    public final String moneySourceToken;

    public ExternalCard(@Nullable String panFragment, @NonNull CardBrand cardBrand,
                        @NonNull String moneySourceToken) {
        this.panFragment = panFragment;
        this.cardBrand = cardBrand;
        this.moneySourceToken = moneySourceToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExternalCard that = (ExternalCard) o;
        return Objects.equals(panFragment, that.panFragment) && cardBrand == that.cardBrand
                && Objects.equals(moneySourceToken, that.moneySourceToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(panFragment, cardBrand, moneySourceToken);
    }
}
