package ru.quasano.money.shopping.article.presentation.model

/**
 * Badges of the purchase block of an article; each is shown at most once, keyed by this type.
 */
enum class DescriptionType {
    OFFER,
    INSTALLMENT,
    CASHBACK
}
