/*
 * Carries a dark-theme flag, an optional palette and an optional font list, and copies them
 * through an Android Parcel. writeToParcel and StyleCreator.createFromParcel read and write the
 * same fields in the same order, so a change to one must be mirrored in the other. Equality and
 * hashing cover all three properties.
 */
package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable

import ru.evtatia.sdk.two_fa.parcelable.PaletteParcelable

class Style(
    val darkTheme: Boolean = false,
    val palette: PaletteParcelable? = null,
    val fontResources: List<FontResource>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Style) return false

        if (darkTheme != other.darkTheme) return false
        if (palette != other.palette) return false
        if (fontResources != other?.fontResources) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier scheme as a data class, where a null palette or font list
        // contributes 0, so equal Styles give equal hashes.
        var result = if (darkTheme) 1 else 0
        result = 31 * result + (palette?.hashCode() ?: 0)
        result = 31 * result + (fontResources?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Style(darkTheme=$darkTheme, palette=$palette, fontResources=$fontResources)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is the dark flag, then a 0/1 presence marker before each nullable field's
        // data; for example, a dark style with no palette and two fonts writes 1, 0, 1, 2, then
        // both fonts.
        parcel.writeInt(if (darkTheme) 1 else 0)
        if (palette == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            palette.writeToParcel(parcel, flags)
        }
        if (fontResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many FontResource entries
            // to consume.
            parcel.writeInt(fontResources.size)
            fontResources?.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    @Suppress("RemoveRedundantQualifierName")
    class StyleCreator : Parcelable.Creator<Style> {

        override fun createFromParcel(parcel: Parcel): Style {
            // Reads must follow the write order exactly, and any nonzero marker counts as true or
            // present.
            val darkTheme = parcel.readInt() != 0
            val paletteParcelable: PaletteParcelable?
            if (parcel.readInt() == 0) {
                paletteParcelable = null
            } else {
                paletteParcelable = PaletteParcelable.CREATOR.createFromParcel(parcel)
            }
            val fontResources: ArrayList<FontResource>?
            if (parcel.readInt() == 0) {
                fontResources = null
            } else {
                val fontSize = parcel.readInt()
                val list = ArrayList<FontResource>(fontSize)
                repeat((1..fontSize).count()) {
                    list.add(FontResource.CREATOR.createFromParcel(parcel))
                }
                fontResources = list
            }
            return Style(darkTheme, paletteParcelable, fontResources)
        }

        override fun newArray(size: Int): Array<Style?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("RemoveRedundantQualifierName")
        @JvmField
        val CREATOR: Parcelable.Creator<Style> = StyleCreator()
    }
}
