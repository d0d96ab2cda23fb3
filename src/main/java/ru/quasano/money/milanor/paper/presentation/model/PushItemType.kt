package ru.quasano.money.milanor.paper.presentation.model

/**
 * Names the kind of content item a push refers to.
 */
enum class PushItemType {
    /**
     * Represents item for button content item.
     */
    BUTTON,

    /**
     * Represents item for article content item.
     */
    ARTICLE
}
