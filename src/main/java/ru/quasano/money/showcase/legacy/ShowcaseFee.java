package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Objects;

import ru.quasano.money.client.api.extensions.IllegalAmountException;

/**
 * Fee of a showcase payment as the showcase describes it. A standard fee is
 * {@code min(max(a * net + b, c), d)} of the net amount, rounded to kopecks and never below one
 * kopeck; a custom fee is computed by the server only.
 */
public final class ShowcaseFee implements Fee, Serializable {

    private static final BigDecimal MINIMUM_AMOUNT = new BigDecimal("0.01");
    private static final MathContext MATH_CONTEXT = new MathContext(34, RoundingMode.HALF_UP);

    @NonNull
    public final Type type;

    /**
     * Share of the net amount taken as fee; null counts as zero.
     */
    @Nullable
    public final BigDecimal a;

    /**
     * Fixed part of the fee; null counts as zero.
     */
    @Nullable
    public final BigDecimal b;

    /**
     * Least fee; null counts as zero.
     */
    @Nullable
    public final BigDecimal c;

    /**
     * Greatest fee; null when unbounded.
     */
    @Nullable
    public final BigDecimal d;

    /**
     * Which sum the form's amount stands for; null for a custom fee.
     */
    @Nullable
    public final AmountType amountType;

    public ShowcaseFee(@NonNull Type type, @Nullable BigDecimal a, @Nullable BigDecimal b,
                       @Nullable BigDecimal c, @Nullable BigDecimal d,
                       @Nullable AmountType amountType) {
        if (type == null) throw new NullPointerException("type is null");
        this.type = type;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.amountType = amountType;
    }

    /**
     * Only a standard fee can be computed on the client.
     */
    @Override
    public boolean isCalculable() {
        return type == Type.STD;
    }

    /**
     * Takes the fee off a gross amount: {@code net = amount - fee}, where the fee of the net
     * amount is worked out from the gross one as {@code (a * amount + b) / (1 + a)} within the
     * bounds.
     *
     * @throws IllegalAmountException if less than one kopeck would remain; it names the least
     * amount that leaves one
     * @throws UnsupportedOperationException for a custom fee
     */
    @NonNull
    @Override
    public BigDecimal netAmount(@NonNull BigDecimal amount) throws IllegalAmountException {
        if (!isCalculable()) {
            throw new UnsupportedOperationException("custom fee is computed by the server");
        }
        BigDecimal shareA = orZero(a);
        BigDecimal fixedB = orZero(b);
        BigDecimal leastC = orZero(c);
        if (shareA.signum() == 0 && fixedB.signum() == 0 && leastC.signum() == 0) {
            return amount;
        }
        BigDecimal reverse = BigDecimal.ONE.divide(BigDecimal.ONE.add(shareA), MATH_CONTEXT);
        BigDecimal fee = amount.multiply(shareA.multiply(reverse, MATH_CONTEXT), MATH_CONTEXT)
                .add(fixedB.multiply(reverse, MATH_CONTEXT));
        fee = bound(fee, fixedB, leastC);
        BigDecimal netAmount = amount.subtract(fee);
        if (netAmount.compareTo(MINIMUM_AMOUNT) < 0) {
            throw new IllegalAmountException(fee.add(MINIMUM_AMOUNT));
        }
        return netAmount;
    }

    @NonNull
    private BigDecimal bound(@NonNull BigDecimal fee, @NonNull BigDecimal fixedB,
                             @NonNull BigDecimal leastC) {
        if (fee.compareTo(fixedB) < 0) {
            fee = fixedB;
        }
        if (fee.compareTo(leastC) < 0) {
            fee = leastC;
        }
        if (d != null && fee.compareTo(d) > 0) {
            fee = d;
        }
        fee = fee.setScale(2, RoundingMode.HALF_UP);
        return fee.compareTo(MINIMUM_AMOUNT) > 0 ? fee : MINIMUM_AMOUNT;
    }

    @NonNull
    private static BigDecimal orZero(@Nullable BigDecimal value) {
        return value != null ? value : BigDecimal.ZERO;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShowcaseFee that = (ShowcaseFee) o;
        return type == that.type && Objects.equals(a, that.a) && Objects.equals(b, that.b)
                && Objects.equals(c, that.c) && Objects.equals(d, that.d)
                && amountType == that.amountType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, a, b, c, d, amountType);
    }

    @Override
    public String toString() {
        return "ShowcaseFee{type=" + type + ", a=" + a + ", b=" + b + ", c=" + c + ", d=" + d
                + ", amountType=" + amountType + '}';
    }
}
