/*
 * Enumerates four profile item kinds; their ordinals follow declaration order.
 */
package ru.quasano.money.profile.entity

enum class UserProfileItemType {

    STATUS_INFO,
    PROFILE_MESSAGE,
    PROFILE_MENU_WITHOUT_TAG,
    PROFILE_MENU_WITH_TAG
}
