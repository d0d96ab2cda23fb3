/*
 * Declares the three constants OFFER, UNKNOWN and CASHBACK, with no further behaviour.
 */
package ru.quasano.money.shopping.domain

enum class ArticleTypes {
    OFFER,
    UNKNOWN,
    CASHBACK
}
