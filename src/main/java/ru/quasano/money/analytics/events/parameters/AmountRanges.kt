/*
 * Base for parameters that report a money amount as a text bucket instead of the exact figure;
 * subclasses only choose the attribute key.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import java.math.BigDecimal

abstract class AmountRanges(private val amount: BigDecimal) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    // Exclusive upper bound of each bucket paired with its label
    private val ranges: List<Pair<Double, String>> = listOf(
        10.0 to "0-9",
        50.0 to "10-49",
        100.0 to "50-99",
        200.0 to "100-199",
        500.0 to "200-499",
        1000.0 to "500-999",
        2000.0 to "1000-1999",
        3000.0 to "2000-2999",
        4000.0 to "3000-3999",
        5001.0 to "4000-5000",
        Double.MAX_VALUE to ">5000"
    )

    override fun addToMap(attributes: MutableMap<String, Any>) {
        // Takes the first bucket whose exclusive bound is above the amount, so list order matters:
        // 49.99 gives "10-49", 50 gives "50-99", 5000.5 gives "4000-5000", 5001 gives ">5000", and
        // negatives give "0-9".
        attributes[getAttributeName()] = ranges.first { it.first > amount.toDouble() }.second
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amount)
    }

    protected abstract fun getAttributeName(): String
}
