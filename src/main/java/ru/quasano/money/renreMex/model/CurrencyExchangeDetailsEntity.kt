/*
 * Carries the amounts, currencies, operation id and rate of one currency exchange so it can pass
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because a Parcel hands values back by position, not by name.
 */
package ru.quasano.money.renreMex.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency

data class CurrencyExchangeDetailsEntity(
    val fromAmount: BigDecimal,
    val fromCurrency: YmCurrency,
    val toAmount: BigDecimal,
    val toCurrency: YmCurrency,
    val operationId: String,
    val rate: BigDecimal,
): Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // BigDecimal is written as a Serializable, and the reader casts it back, so the write call
        // and the read cast must stay paired.
        out.writeSerializable(fromAmount)
        out.writeParcelable(fromCurrency, flags)
        out.writeSerializable(toAmount)
        out.writeParcelable(toCurrency, flags)
        out.writeString(operationId)
        out.writeSerializable(rate)
    }

    companion object CREATOR : Parcelable.Creator<CurrencyExchangeDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): CurrencyExchangeDetailsEntity {
            // Reads fields in the order they were written, and the !! assertions throw if a
            // currency or the id comes back null.
            return CurrencyExchangeDetailsEntity(
                parcel.readSerializable() as BigDecimal,
                parcel.readParcelable(CurrencyExchangeDetailsEntity::class.java.classLoader)!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readParcelable(CurrencyExchangeDetailsEntity::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<CurrencyExchangeDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
