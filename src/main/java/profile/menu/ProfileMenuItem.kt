/*
 * Closed set of profile menu rows: action rows with or without a tag, a message row and an empty
 * row.
 */
package profile.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ProfileMenuItem {

    /**
     * Both action rows hold text and icon resource IDs and a click callback.
     */
    sealed class ProfileMenuAction : ProfileMenuItem() {
        data class ProfileMenuItemWithTag(
            @StringRes val textRes: Int,
            @DrawableRes val iconRes: Int,
            val tagRes: Int,
            val action: () -> Unit
        ) : ProfileMenuAction()

        data class ProfileMenuItemWithoutTag(
            @StringRes val textRes: Int,
            @DrawableRes val iconRes: Int,
            val action: () -> Unit
        ) : ProfileMenuAction()
    }

    /**
     * Message accepts any CharSequence, so styled text can be passed as well as a plain string.
     */
    data class ProfileMessageItem(val message: CharSequence, val action: () -> Unit) : ProfileMenuItem()

    object ProfileEmptyItem : ProfileMenuItem()
}
