package ru.quasano.money.milanor.paper.presentation.adapter

/**
 * Цифра для поиска статьи в ArticleLineItem
 */
enum class ArticleNumber {

    /**
     * Первая статья в ArticleLineItem
     */
    FIRST,

    /**
     * Вторая статья в ArticleLineItem
     */
    SECOND
}
