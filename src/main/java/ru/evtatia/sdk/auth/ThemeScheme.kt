package ru.evtatia.sdk.auth

import android.os.Parcelable
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize

/**
 * The theme the auth screens are drawn with: the host app's theme style [themeRes].
 */
@Parcelize
data class ThemeScheme(@StyleRes val themeRes: Int) : Parcelable {

    companion object {

        /**
         * The scheme of the host app's theme style [themeRes].
         */
        @JvmStatic
        fun byThemeRes(@StyleRes themeRes: Int): ThemeScheme = ThemeScheme(themeRes)
    }
}
