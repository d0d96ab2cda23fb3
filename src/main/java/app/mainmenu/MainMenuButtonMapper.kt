/*
 * Translates between main menu buttons and category ids in both directions. The two functions hold
 * the same pairs, so changing one mapping needs the matching change in the other for round trips
 * to hold. Two of the ids come from CategoryLoadRules instead of literals.
 */
package app.mainmenu

import ru.quasano.money.payments.model.CategoryLoadRules
import ru.quasano.money.settings_api.api.model.MainMenuButton

object MainMenuButtonMapper {

    /**
     * Branches are checked in order and the first matching id wins. Any id outside the listed
     * ones, such as 0, throws IllegalArgumentException.
     */
    fun fromCategoryId(id: Long): MainMenuButton =
        when (id) {
            -4L -> MainMenuButton.SCAN_QR
            -7L -> MainMenuButton.SEARCH
            -2L -> MainMenuButton.TRANSFERS
            157291L -> MainMenuButton.EFOS
            -6L -> MainMenuButton.OFFERS
            CategoryLoadRules.internetTvTelephony.id -> MainMenuButton.INTERNET
            527119L -> MainMenuButton.HOME_UTILITIES
            CategoryLoadRules.entertainment.id -> MainMenuButton.ENTERTAINMENT
            523297L -> MainMenuButton.TRANSPORT
            -3L -> MainMenuButton.FINES
            -12L -> MainMenuButton.LOAYLTY_CARDS
            -17L -> MainMenuButton.CASHBACK_FOR_CHECK
            else -> throw IllegalArgumentException("category not supported")
        }

    /**
     * This is a member extension, so callers need MainMenuButtonMapper in scope. For example,
     * TRANSPORT returns 523297, and fromCategoryId(523297) returns TRANSPORT.
     */
    fun MainMenuButton.toCategoryId(): Long =
        when (this) {
            MainMenuButton.SCAN_QR -> -4L
            MainMenuButton.SEARCH -> -7L
            MainMenuButton.TRANSFERS -> -2L
            MainMenuButton.EFOS -> 157291L
            MainMenuButton.OFFERS -> -6L
            MainMenuButton.INTERNET -> CategoryLoadRules.internetTvTelephony.id
            MainMenuButton.HOME_UTILITIES -> 527119L
            MainMenuButton.ENTERTAINMENT -> CategoryLoadRules.entertainment.id
            MainMenuButton.TRANSPORT -> 523297L
            MainMenuButton.FINES -> -3L
            MainMenuButton.LOAYLTY_CARDS -> -12L
            MainMenuButton.CASHBACK_FOR_CHECK -> -17L
            else -> throw IllegalArgumentException("category not supported")
        }
}
