package extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

fun BigDecimal.formatAmount(fractionDigits: Int = 2): String {
    // Whole values are shown without decimals; the check goes through Int, so values beyond Int
    // range fall to formatFixed.
    return if (toInt().toDouble().compareTo(toDouble()) == 0) {
        NumberFormat.getInstance().format(toInt())
    } else {
        formatFixed(fractionDigits)
    }
}

fun BigDecimal.formatFixed(fractionDigits: Int = 2): String {
    return DecimalFormat().apply {
        // FLOOR rounds toward negative infinity, so 1.239 shows as 1.23 and -1.231 as -1.24.
        roundingMode = RoundingMode.FLOOR
        maximumFractionDigits = fractionDigits
        minimumFractionDigits = fractionDigits
    }.format(this)
}

/**
 * Check that the BigDecimal is strictly positive.
 *
 * @return true if strictly positive
 */
fun BigDecimal.isPositive(): Boolean {
    return compareTo(BigDecimal.ZERO) > 0
}

/**
 * Returns true if `this` is effectively an integer number.
 *
 * For example, if `this` is `1.000` then it will return `true`.
 */
fun BigDecimal.isWholeNumber(): Boolean {
    // 1.000 strips to scale 0 and 100 strips to 1E+2 with scale -2, both whole.
    return stripTrailingZeros().scale() <= 0
}

/**
 * Returns itself ([this]) if not null, otherwise [BigDecimal.ZERO].
 *
 * @return [this] if not null, otherwise [BigDecimal.ZERO]
 */
fun BigDecimal?.orZero(): BigDecimal {
    return this ?: BigDecimal.ZERO
}
