package ru.quasano.money.core.utils.parc

import android.os.Parcel
import app.datetime.format.DateFormatter
import datetime.DateTime
import java.math.BigDecimal

/**
 * Writes and reads nullable decimals and date-times; each read must follow the matching write in
 * the same order.
 */
object ParcelDecimals {

    /**
     * The decimal goes as its string form, so the scale survives; null is written as a null
     * string.
     */
    @JvmStatic
    fun writeDecimal(dest: Parcel, value: BigDecimal?) {
        dest.writeString(value?.toString())
    }

    @JvmStatic
    fun readDecimal(source: Parcel): BigDecimal? {
        return source.readString()?.let(::BigDecimal)
    }

    /**
     * The date-time goes as epoch milliseconds; null is written as a null value.
     */
    @JvmStatic
    fun writeDateTime(dest: Parcel, value: DateTime?) {
        dest.writeValue(DateFormatter.toMillis(value))
    }

    @JvmStatic
    fun readDateTime(source: Parcel): DateTime? {
        return DateFormatter.fromMillis(source.readValue(Long::class.java.classLoader) as Long?)
    }
}
