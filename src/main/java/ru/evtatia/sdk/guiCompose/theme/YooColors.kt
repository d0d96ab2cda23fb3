/*
 * Holds the design system's colors as five groups plus a divider color, and two fixed sets, light
 * and dark, built once in the companion object. Each alias getter returns one of the three groups
 * named in the class comment, so every name reads the same instance. The sets are also read
 * without the active theme: RippleAlwaysBlack takes the ripple of light and TypographyDefaults the
 * primary text color of light.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color set of the design system; [YooTheme] provides one of [Palette.light] and [Palette.dark] and
 * [AppTheme.colors] reads it.
 *
 * Screens read the groups under several names: [text], [textColors], [texts], [content] and [icons]
 * are [type]; [accent], [accentColors], [palette] and [fill] are [theme]; [backgrounds], [bg],
 * [surface] and [card] are [background].
 */
@Immutable
data class YooColors(
    val theme: ThemeColors,
    val type: TypeColors,
    val background: BackgroundColors,
    val status: StatusColors,
    val shimmer: ShimmerColors,
    val divider: Color,
) {
    /**
     * The aliases are body properties, so they are not part of equals, hashCode, copy or
     * destructuring; after copy(type = ...) every alias reads the new group, since each getter
     * reads the field on every call.
     */
    val text: TypeColors get() = type
    val textColors: TypeColors get() = type
    val texts: TypeColors get() = type
    val content: TypeColors get() = type
    val icons: TypeColors get() = type

    /**
     * Here palette is a ThemeColors group, not the Palette pair of light and dark sets.
     */
    val accent: ThemeColors get() = theme
    val accentColors: ThemeColors get() = theme
    val palette: ThemeColors get() = theme
    val fill: ThemeColors get() = theme

    /**
     * card is the whole BackgroundColors group, so the card fill itself reads as card.card, the
     * same value as background.card.
     */
    val backgrounds: BackgroundColors get() = background
    val bg: BackgroundColors get() = background
    val surface: BackgroundColors get() = background
    val card: BackgroundColors get() = background

    /**
     * Neither set passes tintFade or tintGhost, so both come from the ThemeColors defaults: in
     * each set, tintFade is that set's tint at alpha 0.12 and tintGhost the same tint at alpha
     * 0.5.
     */
    companion object {

        /** Day colors. */
        val light = YooColors(
            theme = ThemeColors(
                tint = Color(0xFF7B61FF),
                tintBg = Color(0xFFF4F1FF),
                tintCard = Color(0xFFE9E3FF),
            ),
            type = TypeColors(
                primary = Color(0xFF1A1A1A),
                secondary = Color(0xFF8A8A8E),
                tertiary = Color(0xFFB3B3B8),
                ghost = Color(0xFFC7C7CC),
                inverse = Color(0xFFFFFFFF),
            ),
            background = BackgroundColors(
                default = Color(0xFFF2F2F5),
                card = Color(0xFFFFFFFF),
                cardInverse = Color(0xFF2C2C2E),
                placeholder = Color(0xFFEBEBF0),
                placeholderStrong = Color(0xFFDCDCE2),
                disabled = Color(0xFFE5E5EA),
                actionRipple = Color(0x14000000),
                actionRippleInverse = Color(0x33FFFFFF),
            ),
            status = StatusColors(
                error = Color(0xFFE53935),
                inactive = Color(0xFFC7C7CC),
            ),
            shimmer = ShimmerColors(
                base = Color(0xFFEBEBF0),
                accent = Color(0xFFF7F7FA),
            ),
            divider = Color(0x1F000000),
        )

        /** Night colors. */
        val dark = YooColors(
            theme = ThemeColors(
                tint = Color(0xFF9E8CFF),
                tintBg = Color(0xFF1E1A2B),
                tintCard = Color(0xFF2C2640),
            ),
            type = TypeColors(
                primary = Color(0xFFFFFFFF),
                secondary = Color(0xFF98989F),
                tertiary = Color(0xFF6C6C72),
                ghost = Color(0xFF4A4A50),
                inverse = Color(0xFF1A1A1A),
            ),
            background = BackgroundColors(
                default = Color(0xFF121212),
                card = Color(0xFF1E1E1E),
                cardInverse = Color(0xFFF2F2F5),
                placeholder = Color(0xFF2A2A2E),
                placeholderStrong = Color(0xFF38383D),
                disabled = Color(0xFF2C2C2E),
                actionRipple = Color(0x33FFFFFF),
                actionRippleInverse = Color(0x14000000),
            ),
            status = StatusColors(
                error = Color(0xFFFF5A52),
                inactive = Color(0xFF4A4A50),
            ),
            shimmer = ShimmerColors(
                base = Color(0xFF2A2A2E),
                accent = Color(0xFF38383D),
            ),
            divider = Color(0x1FFFFFFF),
        )
    }
}
