package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

/**
 * value mirrors each annotation string and is what callers send; keep both identical when adding a
 * place.
 */
enum class OfferPlaceType(val value: String) {
    /**
     * On main screen.
     */
    @SerializedName("Main")
    MAIN("Main"),

    /**
     * On all recommended screen.
     */
    @SerializedName("AllRecommended")
    ALL_RECOMMENDED("AllRecommended"),

    /**
     * On marketing carousel.
     */
    @SerializedName("MarketingCarousel")
    MARKETING_CAROUSEL("MarketingCarousel"),

    /**
     * On success payment screen.
     */
    @SerializedName("SuccessPayment")
    SUCCESS_PAYMENT("SuccessPayment"),

    /**
     * In the loyalty section.
     */
    @SerializedName(value = "LoyaltyMain")
    LOYALTY_MAIN("LoyaltyMain"),

    /**
     * Placement for the loyalty games screen.
     */
    @SerializedName(value = "LoyaltyGames")
    LOYALTY_GAMES("LoyaltyGames"),

    /**
     * On saved offers screen.
     */
    @SerializedName("Saved")
    SAVED("Saved"),

    /**
     * On marketing screen.
     */
    @SerializedName("MarketingPopupV2")
    MARKETING_POPUP_V2("MarketingPopupV2"),

    /**
     * Placement for the marketing alarm.
     */
    @SerializedName("MarketingAlarm")
    MARKETING_ALARM("MarketingAlarm"),

    /**
     * On main screen in bonus history button
     */
    @SerializedName("GalveTra")
    BONUS_HISTORY("GalveTra"),

    /**
     * On search screen.
     */
    @SerializedName("Search")
    SEARCH("Search"),

    /**
     * On deeplink screen.
     */
    @SerializedName("Deeplink")
    DEEPLINK("Deeplink"),

    /**
     * On payment details screen.
     */
    @SerializedName("PaymentDetails")
    PAYMENT_DETAILS("PaymentDetails"),

    /**
     * Entertainment marketing screen.
     */
    @SerializedName("AppEntertainmentMarketing")
    APP_ENTERTAINMENT_MARKETING("AppEntertainmentMarketing"),

    /**
     * App blocking screen.
     */
    @SerializedName("AppBlockingScreen")
    APP_BLOCKING_SCREEN("AppBlockingScreen"),

    /**
     * App migration marketing screen.
     */
    @SerializedName("AppMigrationScreen")
    APP_MIGRATION_SCREEN("AppMigrationScreen"),

    /**
     * On shopping screen
     */
    @SerializedName("Shopping")
    SHOPPING("Shopping"),

    /**
     * Fallback placement; it has the same value-equals-annotation rule as the others.
     */
    @SerializedName("Unknown")
    UNKNOWN("Unknown");
}
