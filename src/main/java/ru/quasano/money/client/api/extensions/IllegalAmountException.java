package ru.quasano.money.client.api.extensions;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

/**
 * The exception informs about illegal amount specified as payment sum.
 */
public final class IllegalAmountException extends Exception {

    /**
     * Never null; callers can show it as the corrected payment sum.
     */
    @NonNull
    public final BigDecimal minimumAmount;

    /**
     * Creates an instance of {@code IllegalAmountException} with minimum amount to which payment sum have to be
     * corrected.
     *
     * @param minimumAmount minimum allowed payment sum
     */
    public IllegalAmountException(@NonNull BigDecimal minimumAmount) {
        // The message uses plain notation, so a minimum such as 1E+2 reads as 100.
        super("Minimum allowed amount: " + minimumAmount.toPlainString());
        this.minimumAmount = minimumAmount;
    }
}
