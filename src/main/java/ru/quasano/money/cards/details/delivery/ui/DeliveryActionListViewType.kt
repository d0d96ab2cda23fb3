/*
 * Row kinds of the delivery actions list; their ordinals serve as RecyclerView view types.
 */
package ru.quasano.money.cards.details.delivery.ui

enum class DeliveryActionListViewType {
    COPY_TRACK_NUMBER,
    FOLLOW_ON_POST_WEBSITE,
    POST_OFFICE_ON_MAP,
    CLOSE_CARD,
    SEND_CARD_AGAIN,
    CHECK_ON_POST_WEBSITE
}
