package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the auth screens look: the host app's [theme] for the view screens, when given, and the [colors] and fonts
 * of the Compose screens.
 */
@Parcelize
data class Style(
    val theme: ThemeScheme? = null,
    val colors: ComposeStyle = ComposeStyle(),
) : Parcelable
