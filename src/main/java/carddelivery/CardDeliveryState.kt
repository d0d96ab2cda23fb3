/*
 * Two states that each wrap one CardDeliveryInfoEntity.
 */
package carddelivery

import ru.quasano.money.cards.entity.CardDeliveryInfoEntity

sealed class CardDeliveryState {
    data class DeliveryContentUpdate(val content: CardDeliveryInfoEntity): CardDeliveryState() {
        override fun toString() = "Content(content=$content)"
    }
    /**
     * Holds the same entity type as DeliveryContentUpdate, so consumers tell the two apart only by
     * their type.
     */
    data class DeliveryContentWithProgress(val content: CardDeliveryInfoEntity): CardDeliveryState() {
        override fun toString() = "ContentWithProgress(content=$content)"
    }
}
