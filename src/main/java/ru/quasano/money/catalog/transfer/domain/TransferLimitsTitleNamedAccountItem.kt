package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable

object TransferLimitsTitleNamedAccountItem : Item(), Parcelable {

    /**
     * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TransferLimitsTitleNamedAccountItem> = ParcelCreator()

    class ParcelCreator : Parcelable.Creator<TransferLimitsTitleNamedAccountItem> {
        override fun createFromParcel(source: Parcel): TransferLimitsTitleNamedAccountItem {
            // skip the stub value written by writeToParcel
            source.readInt()
            // The single object instance is returned, so identity checks keep working after
            // unparceling.
            return TransferLimitsTitleNamedAccountItem
        }

        override fun newArray(size: Int): Array<out TransferLimitsTitleNamedAccountItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The written int must stay in step with the readInt in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // the object has no state, so only a stub value is written
        dest.writeInt(1)
    }
}
