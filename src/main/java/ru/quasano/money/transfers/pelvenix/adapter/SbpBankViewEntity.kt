/*
 * Holds one bank's display data and makes it Parcelable by hand. writeToParcel writes five fields
 * in a fixed order, and CREATOR reads them back in that same order.
 */
package ru.quasano.money.transfers.pelvenix.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class SbpBankViewEntity(
    val bankId: String,
    val name: String,
    @DrawableRes
    val logo: Int,
    var isDefaultBank: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as ints, 1 for true and 0 for false. Any change to the field order here
     * must be made in createFromParcel too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(bankId)
        writeString(name)
        writeInt(logo)
        writeInt(if (isDefaultBank) 1 else 0)
        writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SbpBankViewEntity> = object : Parcelable.Creator<SbpBankViewEntity> {
            // Any nonzero int reads back as true. The non-null assertions hold for parcels written
            // by writeToParcel, because bankId and name are non-null Strings.
            override fun createFromParcel(source: Parcel): SbpBankViewEntity = source.run {
                return SbpBankViewEntity(
                    bankId = readString()!!,
                    name = readString()!!,
                    logo = readInt(),
                    isDefaultBank = readInt() != 0,
                    isSelected = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SbpBankViewEntity?> = arrayOfNulls(size)
        }
    }
}
