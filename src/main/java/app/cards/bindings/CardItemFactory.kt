/*
 * Turns card entities into list items for the cards screen and produces their delivery subtitles.
 * createCardItem picks one of three builders from the card's detail type. While a card is ISSUED,
 * the YM-card and sticker builders take the item type from its delivery stage. Every builder fills
 * its description through getIssuedCardSubtitle, which calls back into getDeliveryStatusText here.
 * Delivery stages map to item types in the ItemType helpers and to text in the deliveryStageText
 * overloads, and the brand hint feeds both the item sub-value and the text for a delivered
 * local-post card.
 */
package app.cards.bindings

import android.content.Context
import app.cards.presentation.InternalCardItem
import valrinia.DrawableRes2
import valrinia.StringRes2
import org.threeten.bp.format.DateTimeFormatter
import ru.quasano.money.cards.entity.CardBrand
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.CardItemType
import ru.quasano.money.cards.entity.CardStateTypeEntity
import ru.quasano.money.cards.entity.CardType
import ru.quasano.money.cards.entity.CourierServiceDeliveryInfoShortEntity
import ru.quasano.money.cards.entity.DeliveryStageCourierServiceEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostAbroadEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostLocalEntity
import ru.quasano.money.cards.entity.DetailsCardType
import ru.quasano.money.cards.entity.RussianPostAbroadDeliveryInfoShortEntity
import ru.quasano.money.cards.entity.RussianPostDeliveryInfoShortEntity

internal object CardItemFactory {

    /**
     * Only BLOCKED and CLOSED count as inactive, so an ISSUED card that is still being delivered
     * raises no alert for YM cards and stickers. The when lists all four states without an else,
     * so a new state needs a branch here.
     */
    private fun CardInfoEntity.isCardInactive(): Boolean =
        when (state) {
            CardStateTypeEntity.ACTIVE,
            CardStateTypeEntity.ISSUED -> false
            CardStateTypeEntity.BLOCKED,
            CardStateTypeEntity.CLOSED -> true
        }

    /**
     * Puts two middle dots and two spaces before the last PAN fragment, so "1234" becomes "··
     * 1234". The fragment is used as given, with no length check.
     */
    private fun formatMaskedPan(panFragmentLast: String): String {
        return "\u00b7\u00b7  $panFragmentLast"
    }

    /**
     * Virtual items always get type CARD and a null actionName. Unlike the other builders,
     * isAlertNeed is true for every state other than ACTIVE, including ISSUED. An ISSUED virtual
     * card still gets the delivery subtitle, which is the unknown-state text when deliveryInfo is
     * null.
     */
    private fun CardInfoEntity.createVirtualItem(context: Context): InternalCardItem = InternalCardItem(
        type = CardItemType.CARD,
        cardId = id,
        cardType = CardType.VIRTUAL,
        title = context.getString(StringRes2.cards_virtual_card_name_list),
        description = getIssuedCardSubtitle(context),
        imageResource = DrawableRes2.ic_card_virtual,
        image = logoImage,
        actionName = null,
        isAlertNeed = state != CardStateTypeEntity.ACTIVE,
        value = formatMaskedPan(panFragmentLast),
        subValue = cardBrand.getBrandHint(context),
        isMultiCurrencyCard = isMultiCurrency,
        frontImage = frontImage,
        state = state
    )

    /**
     * While the card is ISSUED the item type follows the delivery stage; any other state gives
     * plain CARD. The multi-currency flag stays false until the card leaves ISSUED, and the alert
     * shows only for BLOCKED or CLOSED.
     */
    private fun CardInfoEntity.createYmCardItem(context: Context): InternalCardItem = InternalCardItem(
        type = when (state) {
            // The else branch catches a null deliveryInfo and gives CARD_NO_DELIVERY_DATA. The
            // exhaustive when in getDeliveryStatusText shows that the three subtypes plus null
            // cover every value.
            CardStateTypeEntity.ISSUED -> when (val deliveryInfo = deliveryInfo) {
                is RussianPostDeliveryInfoShortEntity -> deliveryInfo.localItemType()
                is RussianPostAbroadDeliveryInfoShortEntity -> deliveryInfo.abroadItemType()
                is CourierServiceDeliveryInfoShortEntity -> deliveryInfo.courierItemType()
                else -> CardItemType.CARD_NO_DELIVERY_DATA
            }
            else -> CardItemType.CARD
        },
        cardId = id,
        cardType = CardType.YM,
        title = context.getString(StringRes2.cards_ya_card_name_list),
        description = getIssuedCardSubtitle(context),
        imageResource = DrawableRes2.ic_card_ym,
        image = logoImage,
        actionName = context.getString(StringRes2.cards_money_provider_name),
        isAlertNeed = isCardInactive(),
        value = formatMaskedPan(panFragmentLast),
        subValue = cardBrand.getBrandHint(context),
        isMultiCurrencyCard = isMultiCurrency && state != CardStateTypeEntity.ISSUED,
        frontImage = frontImage,
        state = state
    )

    /**
     * Follows the same rules as createYmCardItem, including cardType YM, and differs only in title
     * and image. A change to the delivery mapping has to be made in both builders.
     */
    private fun CardInfoEntity.createStickerItem(context: Context): InternalCardItem = InternalCardItem(
        type = if (state == CardStateTypeEntity.ISSUED) {
            when (val deliveryInfo = deliveryInfo) {
                is RussianPostDeliveryInfoShortEntity -> deliveryInfo.localItemType()
                is RussianPostAbroadDeliveryInfoShortEntity -> deliveryInfo.abroadItemType()
                is CourierServiceDeliveryInfoShortEntity -> deliveryInfo.courierItemType()
                else -> CardItemType.CARD_NO_DELIVERY_DATA
            }
        } else {
            CardItemType.CARD
        },
        cardId = id,
        cardType = CardType.YM,
        title = context.getString(StringRes2.cards_ya_sticker_name_list),
        description = getIssuedCardSubtitle(context),
        imageResource = DrawableRes2.ic_card_sticker,
        image = logoImage,
        actionName = context.getString(StringRes2.cards_money_provider_name),
        isAlertNeed = isCardInactive(),
        value = formatMaskedPan(panFragmentLast),
        subValue = cardBrand.getBrandHint(context),
        isMultiCurrencyCard = isMultiCurrency && state != CardStateTypeEntity.ISSUED,
        frontImage = frontImage,
        state = state
    )

    /**
     * This method is public so that getIssuedCardSubtitle can reach it through
     * with(CardItemFactory). Only the local-post branch receives the brand hint, and a null
     * deliveryInfo gives the unknown-state string.
     */
    fun CardInfoEntity.getDeliveryStatusText(context: Context): String {
        return when (val deliveryInfo = deliveryInfo) {
            is RussianPostDeliveryInfoShortEntity -> deliveryInfo.deliveryStageText(
                context,
                cardBrand.getBrandHint(context)
            )
            is RussianPostAbroadDeliveryInfoShortEntity -> deliveryInfo.deliveryStageText(
                context,
            )
            is CourierServiceDeliveryInfoShortEntity -> deliveryInfo.deliveryStageText(
                context,
            )
            null -> context.getString(StringRes2.cards_delivery_state_unknown)
        }
    }

    /**
     * Both courier stages map to CARD_SHIPPING, so a courier card never reaches CARD_ARRIVED
     * through this mapping.
     */
    private fun CourierServiceDeliveryInfoShortEntity.courierItemType() = when (deliveryStage) {
        DeliveryStageCourierServiceEntity.ORDER_ACCEPTED -> CardItemType.CARD_SHIPPING
        DeliveryStageCourierServiceEntity.GIVEN_TO_COURIER -> CardItemType.CARD_SHIPPING
    }

    /**
     * CROSSED_ABROAD is the only abroad stage that counts as arrived; the other three show as
     * shipping.
     */
    private fun RussianPostAbroadDeliveryInfoShortEntity.abroadItemType() = when (deliveryStage) {
        DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED -> CardItemType.CARD_SHIPPING
        DeliveryStageRussianPostAbroadEntity.ORDER_ACCEPTED -> CardItemType.CARD_SHIPPING
        DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST -> CardItemType.CARD_SHIPPING
        DeliveryStageRussianPostAbroadEntity.CROSSED_ABROAD -> CardItemType.CARD_ARRIVED
    }

    /**
     * Both ARRIVED and DELIVERED give CARD_ARRIVED, while WILL_BE_SENT_BACK gives CARD_WAITING,
     * which differs from CARD_SENT_BACK. Keep this in step with the local deliveryStageText below.
     */
    private fun RussianPostDeliveryInfoShortEntity.localItemType() = when (deliveryStage) {
        DeliveryStageRussianPostLocalEntity.SHIPPING_STARTED -> CardItemType.CARD_SHIPPING
        DeliveryStageRussianPostLocalEntity.ORDER_ACCEPTED -> CardItemType.CARD_SHIPPING
        DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST -> CardItemType.CARD_SHIPPING
        DeliveryStageRussianPostLocalEntity.ARRIVED -> CardItemType.CARD_ARRIVED
        DeliveryStageRussianPostLocalEntity.SENT_BACK -> CardItemType.CARD_SENT_BACK
        DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK -> CardItemType.CARD_WAITING
        DeliveryStageRussianPostLocalEntity.DELIVERED -> CardItemType.CARD_ARRIVED
    }

    private fun CourierServiceDeliveryInfoShortEntity.deliveryStageText(
        context: Context
    ): String {
        return when (deliveryStage) {
            // Only ORDER_ACCEPTED includes the estimated date. The "d MMMM" pattern prints an
            // unpadded day and the full month name in the formatter's default locale, so 5 March
            // shows as "5 March" in English.
            DeliveryStageCourierServiceEntity.ORDER_ACCEPTED -> context.getString(
                StringRes2.cards_delivery_state_courier_order_accepted,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
            DeliveryStageCourierServiceEntity.GIVEN_TO_COURIER -> context.getString(StringRes2.cards_delivery_state_courier_given_to_courier)
        }
    }

    private fun RussianPostAbroadDeliveryInfoShortEntity.deliveryStageText(
        context: Context
    ): String {
        // The three in-transit stages pass the estimated delivery date to their string, and
        // CROSSED_ABROAD has no date.
        return when (deliveryStage) {
            DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED -> context.getString(
                StringRes2.cards_delivery_state_abroad_shipping_started,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
            DeliveryStageRussianPostAbroadEntity.ORDER_ACCEPTED -> context.getString(
                StringRes2.cards_delivery_state_abroad_order_accepted,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
            DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST -> context.getString(
                StringRes2.cards_delivery_state_abroad_given_to_russian_post,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
            DeliveryStageRussianPostAbroadEntity.CROSSED_ABROAD -> context.getString(StringRes2.cards_delivery_state_abroad_crossed_abroad)
        }
    }

    /**
     * brandHint is passed in because the brand belongs to the CardInfoEntity, not to this delivery
     * info.
     */
    private fun RussianPostDeliveryInfoShortEntity.deliveryStageText(
        context: Context,
        brandHint: String
    ): String {
        return when (deliveryStage) {
            DeliveryStageRussianPostLocalEntity.SHIPPING_STARTED -> context.getString(
                StringRes2.cards_delivery_state_local_shipping_started,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
            DeliveryStageRussianPostLocalEntity.ORDER_ACCEPTED -> context.getString(
                StringRes2.cards_delivery_state_local_order_accepted,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
            DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST -> context.getString(
                StringRes2.cards_delivery_state_local_given_to_russian_post,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
            DeliveryStageRussianPostLocalEntity.ARRIVED -> context.getString(StringRes2.cards_delivery_state_local_arrived)
            DeliveryStageRussianPostLocalEntity.SENT_BACK -> context.getString(StringRes2.cards_delivery_state_local_sent_back)
            // shouldTakeBefore is nullable. With a date, the text names the deadline; without one,
            // a generic sent-back string is used.
            DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK -> shouldTakeBefore?.let {
                context.getString(
                    StringRes2.cards_delivery_state_local_will_be_sent_back,
                    it.format(DateTimeFormatter.ofPattern("d MMMM"))
                )
            } ?: context.getString(StringRes2.cards_delivery_state_local_sent_back_without_date)
            // A delivered card shows the brand hint instead of a delivery state.
            DeliveryStageRussianPostLocalEntity.DELIVERED -> brandHint
        }
    }

    fun createCardItem(
        context: Context,
        card: CardInfoEntity,
    ): InternalCardItem {
        // The when has no else branch, so every DetailsCardType value needs a builder here.
        return when (card.cardType) {
            DetailsCardType.VIRTUAL -> card.createVirtualItem(context)
            DetailsCardType.YM_CARD -> card.createYmCardItem(context)
            DetailsCardType.STICKER -> card.createStickerItem(context)
        }
    }

    // The hint is shown only for brands other than Mastercard and Visa.
    fun CardBrand.getBrandHint(context: Context): String {
        // The check compares the brand's value field, not the brand itself, so any brand with the
        // same value as Mastercard or Visa also gets an empty hint. The string is loaded even when
        // it is then thrown away.
        return context.getString(StringRes2.cards_brand_hint)
            .takeIf { value != CardBrand.MASTER_CARD.value && value != CardBrand.VISA.value }
            .orEmpty()
    }
}
