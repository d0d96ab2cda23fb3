/*
 * Turns a stage entity into the server name of its API stage. toServerName checks which entity
 * enum the receiver is, converts it back to the matching API enum with one of the reverse mappers
 * below, and reads serverName from that. The reverse mappers invert the forward stage mappers
 * constant for constant.
 */
package app.cards.presentation

import ru.quasano.money.cards.api.model.DeliveryStageCourierService
import ru.quasano.money.cards.api.model.DeliveryStageRussianPostAbroad
import ru.quasano.money.cards.api.model.DeliveryStageRussianPostLocal
import ru.quasano.money.cards.entity.DeliveryStageCourierServiceEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostAbroadEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostLocalEntity

/**
 * Any DeliveryStage that is none of the three entity enums reaches the else branch and throws
 * IllegalStateException. For example, DeliveryStageRussianPostLocalEntity.DELIVERED goes through
 * toDeliveryStageRussianPostLocal to DeliveryStageRussianPostLocal.DELIVERED and returns that
 * constant's serverName.
 */
internal fun DeliveryStage.toServerName(): String {
    return when (this) {
        is DeliveryStageCourierServiceEntity -> this.toDeliveryStageCourierService().serverName
        is DeliveryStageRussianPostLocalEntity -> this.toDeliveryStageRussianPostLocal().serverName
        is DeliveryStageRussianPostAbroadEntity -> this.toDeliveryStageRussianPostAbroad().serverName
        else -> error(IllegalStateException("Can't get analytic value for ${DeliveryStage::class.java.simpleName}"))
    }
}

/**
 * Private, so only toServerName uses it; it is exhaustive over both courier constants.
 */
private fun DeliveryStageCourierServiceEntity.toDeliveryStageCourierService(): DeliveryStageCourierService {
    return when(this) {
        DeliveryStageCourierServiceEntity.GIVEN_TO_COURIER -> DeliveryStageCourierService.GIVEN_TO_COURIER
        DeliveryStageCourierServiceEntity.ORDER_ACCEPTED -> DeliveryStageCourierService.ORDER_ACCEPTED
    }
}

private fun DeliveryStageRussianPostAbroadEntity.toDeliveryStageRussianPostAbroad(): DeliveryStageRussianPostAbroad {
    return when(this) {
        DeliveryStageRussianPostAbroadEntity.CROSSED_ABROAD -> DeliveryStageRussianPostAbroad.CROSSED_ABROAD
        DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST -> DeliveryStageRussianPostAbroad.GIVEN_TO_RUSSIAN_POST
        DeliveryStageRussianPostAbroadEntity.ORDER_ACCEPTED -> DeliveryStageRussianPostAbroad.ORDER_ACCEPTED
        DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED -> DeliveryStageRussianPostAbroad.SHIPPING_STARTED
    }
}

/**
 * Internal rather than private like its two siblings, so other code in the module can call it; it
 * is exhaustive over all seven local stages.
 */
internal fun DeliveryStageRussianPostLocalEntity.toDeliveryStageRussianPostLocal(): DeliveryStageRussianPostLocal {
    return when(this) {
        DeliveryStageRussianPostLocalEntity.ARRIVED -> DeliveryStageRussianPostLocal.ARRIVED
        DeliveryStageRussianPostLocalEntity.DELIVERED -> DeliveryStageRussianPostLocal.DELIVERED
        DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST -> DeliveryStageRussianPostLocal.GIVEN_TO_RUSSIAN_POST
        DeliveryStageRussianPostLocalEntity.ORDER_ACCEPTED -> DeliveryStageRussianPostLocal.ORDER_ACCEPTED
        DeliveryStageRussianPostLocalEntity.SENT_BACK -> DeliveryStageRussianPostLocal.SENT_BACK
        DeliveryStageRussianPostLocalEntity.SHIPPING_STARTED -> DeliveryStageRussianPostLocal.SHIPPING_STARTED
        DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK -> DeliveryStageRussianPostLocal.WILL_BE_SENT_BACK
    }
}
