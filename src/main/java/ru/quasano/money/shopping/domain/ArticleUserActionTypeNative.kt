package ru.quasano.money.shopping.domain

/**
 * Declares two constants, VIEW and WISHLIST_ADD, with no behaviour of their own.
 */
enum class ArticleUserActionTypeNative {
    VIEW,
    WISHLIST_ADD
}
