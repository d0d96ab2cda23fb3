/*
 * Wraps a currency code and resolves it once, at construction, to a java.util.Currency, keeping
 * null and logging an error when the lookup fails. The display name and symbol come from that
 * Currency, and both fall back to the raw code. Parceling stores only the code, so the Currency is
 * resolved again after unparceling.
 */
package ru.quasano.money.core.model

import android.os.Parcel
import android.os.Parcelable
import app.logging.AppLogger
import java.util.Currency
import java.util.Locale

/**
 * Wrapper class for currency.
 */
data class YmCurrency(
    val currencyCode: String
) : Parcelable {

    /**
     * A code that is not three letters, such as "RU", makes getInstance throw, so currency becomes
     * null and getSymbol returns "RU".
     */
    val currency: Currency? = try {
        Currency.getInstance(currencyCode)
    } catch (t: Throwable) {
        AppLogger.error("YmCurrency", "Can't get currency: ${t.message}")
        null
    }

    /**
     * A null string read from the parcel falls back to "RUB".
     */
    constructor(source: Parcel) : this(source.readString() ?: "RUB")

    /**
     * The given locale is tried first. If it is null or the currency is unresolved, the
     * default-locale name is used, and failing that the code. The result is capitalized.
     */
    fun getDisplayName(locale: Locale? = null): String {
        locale?.let {
            currency?.getDisplayName(it)
        }?.let {
            return it.capitalize()
        }

        return currency?.displayName.let {
            it ?: currencyCode
        }.capitalize()
    }

    override fun describeContents() = 0

    /**
     * Uses the same fallback order as getDisplayName but returns the symbol as is.
     */
    fun getSymbol(locale: Locale? = null): String {
        locale?.let {
            currency?.getSymbol(it)
        }?.let {
            return it
        }

        return currency?.symbol.let {
            it ?: currencyCode
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyCode)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<YmCurrency> {

            override fun createFromParcel(source: Parcel) =
                YmCurrency(source)

            override fun newArray(size: Int): Array<YmCurrency?> = arrayOfNulls(size)

        }
    }
}
