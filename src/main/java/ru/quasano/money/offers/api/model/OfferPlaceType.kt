package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * value mirrors each annotation string and is what callers send; keep both identical when adding a
 * place.
 */
enum class OfferPlaceType(val value: String) {
    /**
     * On main screen.
     */
    @c_2("Main")
    MAIN("Main"),

    /**
     * On all recommended screen.
     */
    @c_2("AllRecommended")
    ALL_RECOMMENDED("AllRecommended"),

    /**
     * On marketing carousel.
     */
    @c_2("MarketingCarousel")
    MARKETING_CAROUSEL("MarketingCarousel"),

    /**
     * On success payment screen.
     */
    @c_2("SuccessPayment")
    SUCCESS_PAYMENT("SuccessPayment"),

    /**
     * In the loyalty section.
     */
    @c_2(value = "LoyaltyMain")
    LOYALTY_MAIN("LoyaltyMain"),

    /**
     * Placement for the loyalty games screen.
     */
    @c_2(value = "LoyaltyGames")
    LOYALTY_GAMES("LoyaltyGames"),

    /**
     * On saved offers screen.
     */
    @c_2("Saved")
    SAVED("Saved"),

    /**
     * On marketing screen.
     */
    @c_2("MarketingPopupV2")
    MARKETING_POPUP_V2("MarketingPopupV2"),

    /**
     * Placement for the marketing alarm.
     */
    @c_2("MarketingAlarm")
    MARKETING_ALARM("MarketingAlarm"),

    /**
     * On main screen in bonus history button
     */
    @c_2("GalveTra")
    BONUS_HISTORY("GalveTra"),

    /**
     * On search screen.
     */
    @c_2("Search")
    SEARCH("Search"),

    /**
     * On deeplink screen.
     */
    @c_2("Deeplink")
    DEEPLINK("Deeplink"),

    /**
     * On payment details screen.
     */
    @c_2("PaymentDetails")
    PAYMENT_DETAILS("PaymentDetails"),

    /**
     * Entertainment marketing screen.
     */
    @c_2("AppEntertainmentMarketing")
    APP_ENTERTAINMENT_MARKETING("AppEntertainmentMarketing"),

    /**
     * App blocking screen.
     */
    @c_2("AppBlockingScreen")
    APP_BLOCKING_SCREEN("AppBlockingScreen"),

    /**
     * App migration marketing screen.
     */
    @c_2("AppMigrationScreen")
    APP_MIGRATION_SCREEN("AppMigrationScreen"),

    /**
     * On shopping screen
     */
    @c_2("Shopping")
    SHOPPING("Shopping"),

    /**
     * Fallback placement; it has the same value-equals-annotation rule as the others.
     */
    @c_2("Unknown")
    UNKNOWN("Unknown");
}
