/*
 * Declares the three constants WEB, NATIVE and UNKNOWN, with no further behaviour.
 */
package ru.quasano.money.shopping.domain

enum class ArticleType {
    WEB,
    NATIVE,
    UNKNOWN
}
