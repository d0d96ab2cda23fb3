/*
 * Turns a card order details entity into labelled rows for the order details screen, and builds
 * error texts for failed orders. buildItems picks one of three row builders by delivery type. Each
 * builder uses its own string resources and adds the card title if present, then the holder,
 * delivery information, address and recipient, and the order date if present. The error helpers
 * get a failure message from a provider; errorTriple also pairs it with an error icon and an
 * action label.
 */
package card.orderdetails

import android.content.Context
import android.content.res.Resources
import app.common.messages.FailureMessageProvider
import app.common.messages.ResourceFailureMessageProvider
import app.events.CoreStrings
import app.resources.first.IconResources
import cardorder.flow.CardOrderContent
import cardorder.flow.CardOrderDetailsDependencies.CardOrderError
import valrinia.R
import org.threeten.bp.format.DateTimeFormatter
import ru.quasano.money.cards.entity.CardOrderDetailsEntity
import ru.quasano.money.cards.entity.DeliveryType

internal fun CardOrderDetailsEntity.buildItems(context: Context): List<OrderDetailItem> {
    // This when is used as an expression and has no else, so it compiles only while all
    // DeliveryType values are covered; a new delivery type needs a branch here.
    return when (type) {
        DeliveryType.RUSSIAN_POST_LOCAL -> buildLocalItems(context)
        DeliveryType.RUSSIAN_POST_ABROAD -> buildAbroadItems(context)
        DeliveryType.COURIER_SERVICE -> buildCardDetails(context)
    }
}

/**
 * Rows for courier delivery: four rows are always added and two are optional, so the list has four
 * to six rows.
 */
private fun CardOrderDetailsEntity.buildCardDetails(context: Context): List<OrderDetailItem> {
    return mutableListOf<OrderDetailItem>().apply {

        // The card row is left out when cardTitle is null, so the holder row then comes first.
        cardTitle?.let { cardTitle ->
            add(OrderDetailItem(
                title = context.getString(R.string.card_order_details_card),
                value = cardTitle
            ))
        }

        add(OrderDetailItem(
            title = context.getString(R.string.card_order_details_holder),
            value = cardHolderName
        ))

        // The service row shows a fixed resource string, not data from the entity.
        add(OrderDetailItem(
            title = context.getString(R.string.card_order_details_service),
            value = context.getString(R.string.card_order_details_service_value)
        ))

        add(OrderDetailItem(
            title = context.getString(R.string.card_order_details_address),
            value = deliveryAddress
        ))
        add(OrderDetailItem(
            title = context.getString(R.string.card_order_details_recipient),
            value = recipientName
        ))

        // The pattern gives the unpadded day and the full month name, with no year, for example 5
        // March. No locale is passed, so the month name follows the default locale.
        orderDate?.let { date ->
            add(OrderDetailItem(
                title = context.getString(R.string.card_order_details_order_date),
                value = date.format(DateTimeFormatter.ofPattern("d MMMM"))
            ))
        }
    }
}

/**
 * Rows for postal delivery abroad follow the courier layout but take every label from the abroad
 * string set.
 */
private fun CardOrderDetailsEntity.buildAbroadItems(context: Context): List<OrderDetailItem> {
    return mutableListOf<OrderDetailItem>().apply {
        cardTitle?.let { cardTitle ->
            add(OrderDetailItem(
                title = context.getString(R.string.card_order_abroad_details_card_title),
                value = cardTitle
            ))
        }

        add(OrderDetailItem(
            title = context.getString(R.string.card_order_abroad_details_card_holder),
            value = cardHolderName
        ))

        // Both the label and the value of the delivery method row are fixed resource strings.
        add(OrderDetailItem(
            title = context.getString(R.string.card_order_abroad_details_landaza),
            value = context.getString(R.string.card_order_abroad_details_delivery_type)
        ))

        add(OrderDetailItem(
            title = context.getString(R.string.card_order_abroad_details_address_title),
            value = deliveryAddress
        ))
        add(OrderDetailItem(
            title = context.getString(R.string.card_order_abroad_details_recipient_title),
            value = recipientName
        ))

        orderDate?.let { date ->
            add(OrderDetailItem(
                title = context.getString(R.string.card_order_abroad_details_order_date),
                value = date.format(DateTimeFormatter.ofPattern("d MMMM"))
            ))
        }
    }
}

/**
 * Rows for local postal delivery: a post office row replaces the service row and is always
 * present, so the list again has four to six rows.
 */
private fun CardOrderDetailsEntity.buildLocalItems(context: Context): List<OrderDetailItem> {
    return mutableListOf<OrderDetailItem>().apply {
        cardTitle?.let { cardTitle ->
            add(OrderDetailItem(
                title = context.getString(R.string.card_order_russian_post_order_local_details_card),
                value = cardTitle
            ))
        }
        add(OrderDetailItem(
            title = context.getString(R.string.card_order_russian_post_order_local_details_card_holder),
            value = cardHolderName
        ))
        add(OrderDetailItem(
            title = context.getString(R.string.card_order_russian_post_order_local_details_card_address),
            value = deliveryAddress
        ))

        // add returns a Boolean, so the let block never yields null, and the fallback runs only
        // when postOfficeAddress is null. The fallback fills the same template with a resource
        // string in place of the address.
        postOfficeAddress?.let { address ->
            add(OrderDetailItem(
                title = context.getString(R.string.card_order_russian_post_order_local_details_postal_office),
                value = context.getString(R.string.card_order_russian_post_order_local_details_postal_template, address)
            ))
        } ?: kotlin.run {
            add(OrderDetailItem(
                title = context.getString(R.string.card_order_russian_post_order_local_details_postal_office),
                value = context.getString(
                    R.string.card_order_russian_post_order_local_details_postal_template,
                    context.getString(R.string.card_order_russian_post_order_local_details_address)
                )
            ))
        }

        add(OrderDetailItem(
            title = context.getString(R.string.card_order_russian_post_order_local_details_recipient),
            value = recipientName
        ))

        orderDate?.let { date ->
            add(OrderDetailItem(
                title = context.getString(R.string.card_order_russian_post_order_local_details_order_date),
                value = date.format(DateTimeFormatter.ofPattern("d MMMM"))
            ))
        }
    }
}

/**
 * The text is exactly the provider's message for this error's failure.
 */
internal fun CardOrderError.errorText(errorMessageRepository: ResourceFailureMessageProvider): CharSequence {
    return errorMessageRepository.getFailureMessage(failure)
}

internal fun CardOrderContent.Error.errorTriple(
    resources: Resources,
    errorMessageRepository: FailureMessageProvider
): Triple<Int, CharSequence, CharSequence> {
    // The order is icon resource id, message, then action label; callers read these values as
    // first, second and third.
    return Triple(
        first = IconResources.errorIcon,
        second = errorMessageRepository.getFailureMessage(failure),
        third = resources.getString(CoreStrings.errorActionText)
    )
}
