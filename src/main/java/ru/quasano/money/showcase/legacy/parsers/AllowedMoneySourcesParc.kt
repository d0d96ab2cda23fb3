/*
 * Each source crosses the Parcel through Java serialization; CREATOR reaches the private parcel
 * constructor, which rebuilds the sources as a List whatever collection type was written.
 */
package ru.quasano.money.showcase.legacy.parsers

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.showcase.legacy.AllowedMoneySource

/**
 * Parcels a collection of money sources as a count followed by each source, keeping their order.
 */
class AllowedMoneySourcesParc(val allowedMoneySources: Collection<AllowedMoneySource>) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly: the leading int fixes how many serialized entries
     * follow, so a written size of 2 reads two.
     */
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcel.readSerializable() as AllowedMoneySource }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(allowedMoneySources.size)
        allowedMoneySources.forEach { dest.writeSerializable(it) }
    }

    companion object CREATOR : Parcelable.Creator<AllowedMoneySourcesParc> {
        override fun createFromParcel(parcel: Parcel): AllowedMoneySourcesParc = AllowedMoneySourcesParc(parcel)

        override fun newArray(size: Int): Array<AllowedMoneySourcesParc?> = arrayOfNulls(size)
    }
}
