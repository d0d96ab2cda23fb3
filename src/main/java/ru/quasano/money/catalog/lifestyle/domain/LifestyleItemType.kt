/*
 * Enumerates the kinds of LifestyleItem, which parcels each constant by its name.
 */
package ru.quasano.money.catalog.lifestyle.domain

enum class LifestyleItemType {
    GAMES_HEADLINE,
    CATEGORY_HEADLINE,
    GAME_MEMORIA,
    GAME_MONEYLANDIA,
    GAME_CYBERPUNK,
    GAME_YOOVILLAGE,
    CATEGORY_CASHBACK,
    CATEGORY_CINEMA,
    CATEGORY_CASHBACH_FOR_CHECK,
    CATEGORY_OSAGO_CALCULATOR
}
