package ru.quasano.money.showcase.legacy;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Fees of a showcase payment: the one the service takes and the one the counterparty takes. Either
 * may be null when the answer leaves it out.
 */
public final class ShowcaseFees {

    @Nullable
    public final BigDecimal service;

    @Nullable
    public final BigDecimal counterparty;

    public ShowcaseFees(@Nullable BigDecimal service, @Nullable BigDecimal counterparty) {
        this.service = service;
        this.counterparty = counterparty;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShowcaseFees that = (ShowcaseFees) o;
        return Objects.equals(service, that.service) && Objects.equals(counterparty, that.counterparty);
    }

    @Override
    public int hashCode() {
        return Objects.hash(service, counterparty);
    }

    @Override
    public String toString() {
        return "ShowcaseFees{service=" + service + ", counterparty=" + counterparty + '}';
    }
}
