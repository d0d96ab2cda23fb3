/*
 * Lists ten item kinds: five game constants, then five category constants, and each group starts
 * with a headline entry.
 */
package ru.quasano.money.catalog.lifestyle.presentation.adapter

enum class CatalogLifestyleTypes {
    GAMES_HEADLINE_TYPE,
    GAME_MEMORIA_TYPE,
    GAME_MONEY_LANDIA_TYPE,
    GAME_CYBERPUNK_TYPE,
    GAME_YOOVILLAGE_TYPE,

    CATEGORY_HEADLINE_TYPE,
    CATEGORY_OFFER_TYPE,
    CATEGORY_CINEMA_TYPE,
    CATEGORY_CASHBACK_FOR_CHECK_TYPE,
    CATEGORY_OSAGO_CALCULATOR_TYPE
}
