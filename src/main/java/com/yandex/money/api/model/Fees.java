package com.yandex.money.api.model;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Fees of a requested payment; the service fee is the one the payer pays on top of the amount.
 */
public class Fees {

    @Nullable
    public final BigDecimal service;

    public Fees(@Nullable BigDecimal service) {
        this.service = service;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(service, ((Fees) o).service);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(service);
    }
}
