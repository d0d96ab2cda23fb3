package ru.quasano.money.shopping.domain

/**
 * Mirrors ArticleUserActionTypeNative with the same two constants, VIEW and WISHLIST_ADD, as a
 * separate type.
 */
enum class ArticleUserActionTypeWeb {
    VIEW,
    WISHLIST_ADD
}
