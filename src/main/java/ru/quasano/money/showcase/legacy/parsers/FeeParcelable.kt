package ru.quasano.money.showcase.legacy.parsers

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.showcase.legacy.Fee

/**
 * Parcels a nullable [Fee]. The fee travels with [Parcel.writeValue], so it must be Parcelable or
 * Serializable, as [ru.quasano.money.showcase.legacy.ShowcaseFee] is.
 */
class FeeParcelable(@JvmField val fee: Fee?) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readValue(FeeParcelable::class.java.classLoader) as Fee?)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(fee)
    }

    companion object CREATOR : Parcelable.Creator<FeeParcelable> {
        override fun createFromParcel(parcel: Parcel): FeeParcelable = FeeParcelable(parcel)

        override fun newArray(size: Int): Array<FeeParcelable?> = arrayOfNulls(size)
    }
}
