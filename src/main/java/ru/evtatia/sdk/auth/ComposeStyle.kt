/*
 * Carries a dark-theme flag, an optional palette and an optional font list across a Parcel. The
 * reader reads fields back in exactly the order the writer wrote them: an int for the flag, then
 * the palette, then a presence int followed by the count and each font.
 */
package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable
import ru.evtatia.sdk.two_fa.FontResource
import ru.evtatia.sdk.two_fa.parcelable.PaletteParcelable

data class ComposeStyle(
    val darkTheme: Boolean = false,
    val palette: PaletteParcelable? = null,
    val fontResources: List<FontResource>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (darkTheme) 1 else 0)
        out.writeParcelable(palette, flags)
        // A null list writes only 0. A present list writes 1, its size and then each item, so an
        // empty list reads back as empty rather than null.
        fontResources?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item ->
                out.writeParcelable(item, flags)
            }
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposeStyle> = Creator()
    }

    internal class Creator : Parcelable.Creator<ComposeStyle> {

        override fun createFromParcel(parcel: Parcel): ComposeStyle =
            ComposeStyle(
                darkTheme = parcel.readInt() != 0,
                palette = parcel.readParcelable(ComposeStyle::class.java.classLoader),
                fontResources = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) {
                        parcel.readParcelable<FontResource>(ComposeStyle::class.java.classLoader)!!
                    }
                }
            )

        override fun newArray(size: Int): Array<ComposeStyle?> = arrayOfNulls(size)
    }
}
