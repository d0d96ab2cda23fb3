/*
 * Holds one theme entry, made of an AdditionalThemeId and a selection flag. It implements
 * Parcelable by hand: writeToParcel writes the values, and ThemeCreator must read them back in
 * exactly the same order.
 */
package ru.quasano.money.remoteconfig.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Theme(
    @SerializedName("id") val id: AdditionalThemeId,
    @SerializedName("isSelectionEnabled") val isSelectionEnabled: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Theme> = ThemeCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum constant's name, not its id property, so the reader has to use valueOf.
        parcel.writeString(id.name)
        parcel.writeInt(if (isSelectionEnabled) 1 else 0)
    }

    class ThemeCreator : Parcelable.Creator<Theme> {

        override fun createFromParcel(parcel: Parcel): Theme =
            Theme(
                id = AdditionalThemeId.valueOf(parcel.readString()!!),
                isSelectionEnabled = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Theme?> = arrayOfNulls(size)
    }
}
