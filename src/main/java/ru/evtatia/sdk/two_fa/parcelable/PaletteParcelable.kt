/*
 * Carries a theme palette through a Parcel by writing each colour as an ARGB int and rebuilding
 * the palette from ints read back in the same order. writeColors and readColors share one fixed
 * order of 21 colours per set, light set first, so a Parcel holds 42 ints. Any colour added to or
 * moved in one of them must change in the other, or every later colour lands in the wrong field.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import ru.evtatia.sdk.guiCompose.theme.BackgroundColors
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.ShimmerColors
import ru.evtatia.sdk.guiCompose.theme.StatusColors
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.TypeColors
import ru.evtatia.sdk.guiCompose.theme.YooColors

/**
 * The host app's [palette] in a form that travels in an Intent: every colour of its light and dark sets is written
 * as an ARGB int, light first, and [toPalette] gives the palette back.
 */
class PaletteParcelable(private val palette: Palette) : Parcelable {

    /**
     * Returns the palette this wrapper holds; after a round trip through a Parcel it is a new
     * Palette built from the read ints.
     */
    fun toPalette(): Palette = palette

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The light set is written before the dark set; createFromParcel reads them back in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeColors(parcel, palette.light)
        writeColors(parcel, palette.dark)
    }

    /**
     * Two wrappers are equal when their palettes are equal, and hashCode follows the palette, so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is PaletteParcelable && other.palette == palette

    override fun hashCode(): Int = palette.hashCode()

    override fun toString(): String = "PaletteParcelable(palette=$palette)"

    /**
     * Writes 21 ints, one per colour, in the order readColors expects. toArgb converts a colour to
     * sRGB, so colours come back from the Parcel as sRGB.
     */
    private fun writeColors(parcel: Parcel, colors: YooColors) {
        listOf(
            colors.theme.tint, colors.theme.tintBg, colors.theme.tintCard,
            colors.type.primary, colors.type.secondary, colors.type.tertiary, colors.type.ghost, colors.type.inverse,
            colors.background.default, colors.background.card, colors.background.cardInverse,
            colors.background.placeholder, colors.background.placeholderStrong, colors.background.disabled,
            colors.background.actionRipple, colors.background.actionRippleInverse,
            colors.status.error, colors.status.inactive,
            colors.shimmer.base, colors.shimmer.accent,
            colors.divider,
        ).forEach { parcel.writeInt(it.toArgb()) }
    }

    companion object {

        /**
         * Android looks up CREATOR as a static field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaletteParcelable> = object : Parcelable.Creator<PaletteParcelable> {

            // Kotlin evaluates arguments in the order written, so light is read before dark,
            // matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): PaletteParcelable =
                PaletteParcelable(Palette(light = readColors(parcel), dark = readColors(parcel)))

            override fun newArray(size: Int): Array<PaletteParcelable?> = arrayOfNulls(size)
        }

        // Reads the colours in the order writeColors wrote them
        private fun readColors(parcel: Parcel): YooColors {
            // Each call consumes the next int of the Parcel, so the order of the named arguments
            // below is the read order.
            fun next() = Color(parcel.readInt())
            return YooColors(
                theme = ThemeColors(tint = next(), tintBg = next(), tintCard = next()),
                type = TypeColors(
                    primary = next(),
                    secondary = next(),
                    tertiary = next(),
                    ghost = next(),
                    inverse = next(),
                ),
                background = BackgroundColors(
                    default = next(),
                    card = next(),
                    cardInverse = next(),
                    placeholder = next(),
                    placeholderStrong = next(),
                    disabled = next(),
                    actionRipple = next(),
                    actionRippleInverse = next(),
                ),
                status = StatusColors(error = next(), inactive = next()),
                shimmer = ShimmerColors(base = next(), accent = next()),
                divider = next(),
            )
        }
    }
}
