package com.yandex.money.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Objects;

import ru.quasano.money.core.model.Currency;

/**
 * Fee of a payment scheme.
 */
public class FeeMonetaryAmount extends MonetaryAmount {

    /**
     * Whether a partner charges its own fee on top of this one; null when the payment API does not
     * say.
     */
    @Nullable
    public final Boolean additionalPartnerFee;

    public FeeMonetaryAmount(@NonNull BigDecimal amount, @NonNull Currency currency,
                             @Nullable Boolean additionalPartnerFee) {
        super(amount, currency);
        this.additionalPartnerFee = additionalPartnerFee;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o)
                && Objects.equals(additionalPartnerFee, ((FeeMonetaryAmount) o).additionalPartnerFee);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(additionalPartnerFee);
    }
}
