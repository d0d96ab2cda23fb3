/*
 * Holds a free-charge allowance (a limit, the part remaining and a period) and writes it to an
 * Android Parcel so it can be passed between components. The secondary constructor reads the
 * fields back in the same order that writeToParcel writes them.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Period
import java.math.BigDecimal

data class FreeChargeEntity(
    val limit: BigDecimal,
    val remain: BigDecimal,
    val duration: Period
) : Parcelable {

    /**
     * Amounts are rebuilt with BigDecimal.valueOf(double), which uses the double's shortest string
     * form, so a written 10.5 reads back as 10.5.
     */
    constructor(parcel: Parcel) : this(
        BigDecimal.valueOf(parcel.readDouble()),
        BigDecimal.valueOf(parcel.readDouble()),
        parcel.readSerializable() as Period
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(limit.toDouble())
            writeDouble(remain.toDouble())
            writeSerializable(duration)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = FreeChargeCreator()
    }

    class FreeChargeCreator : Parcelable.Creator<FreeChargeEntity> {
        override fun createFromParcel(parcel: Parcel): FreeChargeEntity = FreeChargeEntity(parcel)

        override fun newArray(size: Int): Array<FreeChargeEntity?> = arrayOfNulls(size)
    }
}
