/*
 * Names the eight kinds of paper view items, one constant per item kind.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

enum class PaperViewItemType {
    ITEM_HEADER,
    ITEM_TEXT,
    ITEM_LIST,
    ITEM_ARTICLES,
    ITEM_BUTTON,
    ITEM_INFORMER,
    ITEM_IMAGE,
    ITEM_IMAGE_PAGE
}
