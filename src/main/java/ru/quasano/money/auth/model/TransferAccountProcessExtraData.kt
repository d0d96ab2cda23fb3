/*
 * Parcels a uid, a theme, a string list and a list of TransferAccountTotp entries, with each totp
 * written inline through its own writeToParcel. The reader must consume the fields in write order.
 */
package ru.quasano.money.auth.model

import android.os.Parcel
import android.os.Parcelable

data class TransferAccountProcessExtraData(
    val uid: String,
    val theme: String,
    val buttons: List<String>,
    val totps: List<TransferAccountTotp>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(theme)
        parcel.writeStringList(buttons)
        // The count comes first so the reader knows how many nested totps follow. For an empty
        // list only 0 is written.
        parcel.writeInt(totps.size)
        for (totp in totps) {
            totp.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferAccountProcessExtraData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TransferAccountProcessExtraData> {
        override fun createFromParcel(parcel: Parcel): TransferAccountProcessExtraData {
            return TransferAccountProcessExtraData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt().let {
                    // The list is presized to the count it read and then filled by calling the
                    // totp creator that many times: a count of 2 reads exactly two comment and
                    // seed pairs.
                    ArrayList<TransferAccountTotp>(it)
                        .apply {
                            for (i in 0 until it) {
                                this.add(TransferAccountTotp.CREATOR.createFromParcel(parcel))
                            }
                        }
                }
            )
        }

        override fun newArray(size: Int): Array<TransferAccountProcessExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
