/*
 * Holds the text, image, color and accept data that the loyalty program dialog shows and hands
 * back to its listener, and is Parcelable by hand so it can travel in the dialog's arguments
 * Bundle. writeToParcel and createFromParcel must handle the same fields in the same order, with a
 * presence flag written before the optional color.
 */
package ru.quasano.money.cashback.loyaltyProgramDialog.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class SelectableLoyaltyProgramDialogContent(
    val type: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val acceptLabel: String,
    val enable: Boolean,
    @ColorInt val stubColor: Int?,
    val acceptConditions: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(title)
        out.writeString(description)
        out.writeString(imageUrl)
        out.writeString(acceptLabel)
        // Stored as 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if (enable) 1 else 0)
        // a presence flag precedes the optional color
        if (stubColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A null color writes a single 0, and a color c writes 1 then c; the reader reads 0
            // and stops, or reads 1 and then c.
            out.writeInt(stubColor)
        }
        out.writeString(acceptConditions)
    }

    companion object CREATOR : Parcelable.Creator<SelectableLoyaltyProgramDialogContent> {
        override fun createFromParcel(parcel: Parcel): SelectableLoyaltyProgramDialogContent {
            // The first five strings are asserted non-null to match the non-null properties, while
            // acceptConditions may come back null.
            return SelectableLoyaltyProgramDialogContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectableLoyaltyProgramDialogContent?> {
            return arrayOfNulls(size)
        }
    }
}
