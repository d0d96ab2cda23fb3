/*
 * Item kinds in a recommendations response. The deserializer reads each element's type field into
 * this enum and uses the constant to choose the concrete item class.
 */
package ru.quasano.money.onboarding.api.model

import com.google.gson.annotations.SerializedName as JsonKey

enum class OnboardingItemType {

    @JsonKey("SelectTheme")
    SELECT_THEME,

    @JsonKey("MainScreenButtons")
    MAIN_SCREEN_BUTTON,

    @JsonKey("VirtualCard")
    VIRTUAL_CARD,

    @JsonKey("TopUpWallet")
    TOP_UP_WALLET,

    @JsonKey("LoyaltyCard")
    LOYALTY_CARD,

    @JsonKey("Offers")
    OFFERS
}
