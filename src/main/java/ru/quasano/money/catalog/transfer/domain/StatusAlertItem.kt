/*
 * A single stateless status alert entry that writes one int to a Parcel and, when read, returns
 * the same object.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Предупреждение о статусе в описании заплатить
 */
object StatusAlertItem : Item() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class StatusAlertItemCreator : Parcelable.Creator<StatusAlertItem> {
        override fun createFromParcel(parcel: Parcel): StatusAlertItem {
            // Consumes the int written by writeToParcel so the parcel position stays aligned; its
            // value is ignored.
            parcel.readInt()
            return StatusAlertItem
        }

        override fun newArray(size: Int): Array<StatusAlertItem?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StatusAlertItem> = StatusAlertItemCreator()
}
