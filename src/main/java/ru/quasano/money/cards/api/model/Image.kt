/*
 * Image reference with its loading placeholder colour and an optional text colour, read from JSON
 * by Gson and passed on as a Parcelable. Strings are written and read in the order url,
 * loadingPlaceholderColor, textColor, and only textColor may be null.
 */
package ru.quasano.money.cards.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("url") val url: String,
    @SerializedName("loadingPlaceholderColor") val loadingPlaceholderColor: String,
    @SerializedName("textColor") val textColor: String?,
) : Parcelable {

    /**
     * The order here must match createFromParcel below; a null textColor is written and read back
     * as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(loadingPlaceholderColor)
        out.writeString(textColor)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {

            // The first two reads go through requireNotNull and throw IllegalArgumentException on
            // null; the third keeps null, matching the nullable textColor.
            override fun createFromParcel(parcel: Parcel): Image =
                Image(requireNotNull(parcel.readString()), requireNotNull(parcel.readString()), parcel.readString())

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)

        }
    }
}
