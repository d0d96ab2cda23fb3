/*
 * Two shared Fee presets, both built as ShowcaseFee with type STD and AmountType.AMOUNT.
 */
package ru.quasano.money.utils;

import java.math.BigDecimal;

import ru.quasano.money.showcase.legacy.AmountType;
import ru.quasano.money.showcase.legacy.Fee;
import ru.quasano.money.showcase.legacy.ShowcaseFee;

public final class FeeConstants {
    /**
     * Passes 0.005 as the first amount argument, zeros for the next two, and null for the extra
     * value.
     */
    public static final Fee standardFee = new ShowcaseFee(
            Fee.Type.STD,
            new BigDecimal("0.005"),
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            null,
            AmountType.AMOUNT
    );

    /**
     * Same shape as standardFee, but with 49 in the second amount argument instead of the first.
     */
    public static final Fee fixedFee = new ShowcaseFee(
            Fee.Type.STD,
            BigDecimal.ZERO,
            new BigDecimal("49"),
            BigDecimal.ZERO,
            null,
            AmountType.AMOUNT
    );
}
