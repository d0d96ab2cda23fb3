package ru.quasano.money.shopping.articleInfoType.presentation.model

/**
 * Article kinds, each with a sortId; UNKNOWN holds the largest, 4.
 */
enum class ArticleTypesViewEntity(val sortId: Int) {
    CASHBACK(1),
    OFFER(2),
    INSTALLMENT(3),
    UNKNOWN(4)
}
