package ru.evtatia.sdk.guiCompose.theme

/**
 * Ripple kinds that [ProvideRippleTheme] maps to ripple themes.
 */
enum class RippleType {
    /** Ripple of the active palette for light surfaces. */
    Default,

    /** Ripple for dark or accent surfaces. */
    Inverse,

    /** Ripple in the accent color. */
    Colored,

    /** Light ripple whatever the active palette. */
    AlwaysWhite,

    /** Dark ripple whatever the active palette. */
    AlwaysBlack,
}
