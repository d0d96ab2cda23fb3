/*
 * Converts a card's delivery information into one flat database row, and turns such a row back
 * into a short entity for its delivery type. On the write path, createDeliveryInfoShortEntityDB
 * maps the delivery type and takes the stage from the concrete subclass. It also records the
 * latest DONE step and the estimated date, plus shouldTakeBefore for local post only. On the read
 * path, toDeliveryInfoShortEntity picks a builder from the stored type. Each stage mapper accepts
 * only stages with its own prefix and throws on any other; the dispatcher catches that, logs it
 * and returns null. The stored step plays no part in the read path here.
 */
package app.cards.mapping

import cards.model.Card
import cards.model.CourierServiceDeliveryInformation
import cards.model.DeliveryInfo
import cards.model.RussianPostAbroadDeliveryInformation
import cards.model.RussianPostLocalDeliveryInfo
import app.logging.AppLogger
import ru.quasano.money.cards.api.model.CourierDeliveryStepValue
import ru.quasano.money.cards.api.model.DeliveryStageCourierService
import ru.quasano.money.cards.api.model.DeliveryStageRussianPostAbroad
import ru.quasano.money.cards.api.model.DeliveryStageRussianPostLocal
import ru.quasano.money.cards.api.model.DeliveryType
import ru.quasano.money.cards.api.model.PostAbroadDeliveryStepValue
import ru.quasano.money.cards.api.model.PostLocalDeliveryStepValue
import ru.quasano.money.cards.api.model.StepStatus
import ru.quasano.money.cards.db.entity.DeliveryInfoShortEntityDB
import ru.quasano.money.cards.db.entity.DeliveryStageDB
import ru.quasano.money.cards.db.entity.DeliveryStepDB
import ru.quasano.money.cards.db.entity.DeliveryTypeDB
import ru.quasano.money.cards.entity.CourierServiceDeliveryInfoShortEntity
import ru.quasano.money.cards.entity.DeliveryInfoShortEntity
import ru.quasano.money.cards.entity.DeliveryStageCourierServiceEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostAbroadEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostLocalEntity
import ru.quasano.money.cards.entity.RussianPostAbroadDeliveryInfoShortEntity
import ru.quasano.money.cards.entity.RussianPostDeliveryInfoShortEntity

/**
 * Returns null when the card has no delivery info. If delivery info is present but its stage or
 * estimated delivery date is null, requireNotNull throws IllegalArgumentException instead of
 * returning null, so callers must be ready for that.
 */
fun createDeliveryInfoShortEntityDB(accountId: String, card: Card): DeliveryInfoShortEntityDB? {
    // A card without delivery info yields null before any mapping runs.
    return card.deliveryInfo?.let {
        // The row reuses the card id as its own id. The type comes from the info's type field,
        // while stage and step come from the concrete subclass, so each is derived separately.
        // shouldTakeBefore is filled only for local post info and is null for the other two
        // subclasses.
        DeliveryInfoShortEntityDB(
            id = card.id,
            accountId = accountId,
            type = it.type.toDeliveryTypeDB(),
            deliveryStage = requireNotNull(it.toDeliveryStageDB()),
            step = it.toDeliveryStepDB(),
            estimatedDeliveryDate = requireNotNull(it.estimatedDeliveryDate),
            shouldTakeBefore = (it as? RussianPostLocalDeliveryInfo)?.shouldTakeBefore,
        )
    }
}

/**
 * The when is an expression over the enum with no else, so a new DeliveryType constant will not
 * compile until it is mapped here.
 */
fun DeliveryType.toDeliveryTypeDB(): DeliveryTypeDB {
    return when (this) {
        DeliveryType.RUSSIAN_POST_LOCAL -> DeliveryTypeDB.RUSSIAN_POST_LOCAL
        DeliveryType.RUSSIAN_POST_ABROAD -> DeliveryTypeDB.RUSSIAN_POST_ABROAD
        DeliveryType.COURIER_SERVICE -> DeliveryTypeDB.COURIER_SERVICE
    }
}

/**
 * This when has no else branch, so DeliveryInfo must be a sealed type with exactly these three
 * subclasses. A null deliveryStage on any subclass gives null here.
 */
fun DeliveryInfo.toDeliveryStageDB(): DeliveryStageDB? {
    return when (this) {
        is RussianPostLocalDeliveryInfo -> deliveryStage?.toRussianPostLocalStageDB()
        is RussianPostAbroadDeliveryInformation -> deliveryStage?.toRussianPostAbroadStageDB()
        is CourierServiceDeliveryInformation -> deliveryStage?.toCourierServiceStageDB()
    }
}

/**
 * The RPL_ prefix keeps local stages apart inside the shared DeliveryStageDB enum, and the reverse
 * mappers rely on it to reject stages of another type. For example, ARRIVED becomes RPL_ARRIVED.
 */
fun DeliveryStageRussianPostLocal.toRussianPostLocalStageDB(): DeliveryStageDB {
    return when (this) {
        DeliveryStageRussianPostLocal.ORDER_ACCEPTED -> DeliveryStageDB.RPL_ORDER_ACCEPTED
        DeliveryStageRussianPostLocal.SHIPPING_STARTED -> DeliveryStageDB.RPL_SHIPPING_STARTED
        DeliveryStageRussianPostLocal.GIVEN_TO_RUSSIAN_POST -> DeliveryStageDB.RPL_GIVEN_TO_RUSSIAN_POST
        DeliveryStageRussianPostLocal.ARRIVED -> DeliveryStageDB.RPL_ARRIVED
        DeliveryStageRussianPostLocal.WILL_BE_SENT_BACK -> DeliveryStageDB.RPL_WILL_BE_SENT_BACK
        DeliveryStageRussianPostLocal.SENT_BACK -> DeliveryStageDB.RPL_SENT_BACK
        DeliveryStageRussianPostLocal.DELIVERED -> DeliveryStageDB.RPL_DELIVERED
    }
}

/**
 * Abroad stages have no ARRIVED value, even though abroad step values do.
 */
fun DeliveryStageRussianPostAbroad.toRussianPostAbroadStageDB(): DeliveryStageDB {
    return when (this) {
        DeliveryStageRussianPostAbroad.ORDER_ACCEPTED -> DeliveryStageDB.RPA_ORDER_ACCEPTED
        DeliveryStageRussianPostAbroad.SHIPPING_STARTED -> DeliveryStageDB.RPA_SHIPPING_STARTED
        DeliveryStageRussianPostAbroad.GIVEN_TO_RUSSIAN_POST -> DeliveryStageDB.RPA_GIVEN_TO_RUSSIAN_POST
        DeliveryStageRussianPostAbroad.CROSSED_ABROAD -> DeliveryStageDB.RPA_CROSSED_ABROAD
    }
}

/**
 * Courier stages map to the CS_ prefix; only two values exist.
 */
fun DeliveryStageCourierService.toCourierServiceStageDB(): DeliveryStageDB {
    return when (this) {
        DeliveryStageCourierService.ORDER_ACCEPTED -> DeliveryStageDB.CS_ORDER_ACCEPTED
        DeliveryStageCourierService.GIVEN_TO_COURIER -> DeliveryStageDB.CS_GIVEN_TO_COURIER
    }
}

/**
 * Picks the latest completed step for the subclass. It is null when no step is DONE, or when the
 * chosen DONE step has a null value.
 */
fun DeliveryInfo.toDeliveryStepDB(): DeliveryStepDB? {
    return when (this) {
        is RussianPostLocalDeliveryInfo -> findLatestRussianPostLocalStepDB()
        is RussianPostAbroadDeliveryInformation -> findLatestRussianPostAbroadStepDB()
        is CourierServiceDeliveryInformation -> findLatestCourierStepDB()
    }
}

// The last step in the list whose status is DONE
fun RussianPostLocalDeliveryInfo.findLatestRussianPostLocalStepDB(): DeliveryStepDB? {
    // lastOrNull scans from the end of the list. Take steps [ORDER_ACCEPTED DONE, SHIPPING_STARTED
    // DONE, ARRIVED not DONE]: this gives RPL_SHIPPING_STARTED. A null status counts as not done,
    // and an empty list gives null.
    return steps
        .lastOrNull { it.status?.isStepDone() == true }
        .let { it?.value?.toRussianPostLocalDeliveryStepDB() }
}

/**
 * Same rule as the local variant: the last DONE step wins, and a missing or null-valued match
 * gives null.
 */
fun RussianPostAbroadDeliveryInformation.findLatestRussianPostAbroadStepDB(): DeliveryStepDB? {
    return steps
        .lastOrNull { it.status?.isStepDone() == true }
        .let { it?.value?.toRussianPostAbroadDeliveryStepDB() }
}

/**
 * Same rule again, for the courier step list.
 */
fun CourierServiceDeliveryInformation.findLatestCourierStepDB(): DeliveryStepDB? {
    return steps
        .lastOrNull { it.status?.isStepDone() == true }
        .let { it?.value?.toCourierDeliveryStepDB() }
}

/**
 * Local step values have no WILL_BE_SENT_BACK or DELIVERED, while local stages do, so the stored
 * step and stage come from different sets.
 */
fun PostLocalDeliveryStepValue.toRussianPostLocalDeliveryStepDB(): DeliveryStepDB {
    return when (this) {
        PostLocalDeliveryStepValue.ORDER_ACCEPTED -> DeliveryStepDB.RPL_ORDER_ACCEPTED
        PostLocalDeliveryStepValue.SHIPPING_STARTED -> DeliveryStepDB.RPL_SHIPPING_STARTED
        PostLocalDeliveryStepValue.GIVEN_TO_RUSSIAN_POST -> DeliveryStepDB.RPL_GIVEN_TO_RUSSIAN_POST
        PostLocalDeliveryStepValue.ARRIVED -> DeliveryStepDB.RPL_ARRIVED
        PostLocalDeliveryStepValue.SENT_BACK -> DeliveryStepDB.RPL_SENT_BACK
    }
}

/**
 * ARRIVED maps to RPA_ARRIVED here, although DeliveryStageDB has no abroad ARRIVED stage.
 */
fun PostAbroadDeliveryStepValue.toRussianPostAbroadDeliveryStepDB(): DeliveryStepDB {
    return when (this) {
        PostAbroadDeliveryStepValue.ORDER_ACCEPTED -> DeliveryStepDB.RPA_ORDER_ACCEPTED
        PostAbroadDeliveryStepValue.SHIPPING_STARTED -> DeliveryStepDB.RPA_SHIPPING_STARTED
        PostAbroadDeliveryStepValue.GIVEN_TO_RUSSIAN_POST -> DeliveryStepDB.RPA_GIVEN_TO_RUSSIAN_POST
        PostAbroadDeliveryStepValue.ARRIVED -> DeliveryStepDB.RPA_ARRIVED
        PostAbroadDeliveryStepValue.CROSSED_ABROAD -> DeliveryStepDB.RPA_CROSSED_ABROAD
    }
}

fun CourierDeliveryStepValue.toCourierDeliveryStepDB(): DeliveryStepDB {
    return when (this) {
        CourierDeliveryStepValue.ORDER_ACCEPTED -> DeliveryStepDB.CS_ORDER_ACCEPTED
        CourierDeliveryStepValue.GIVEN_TO_COURIER -> DeliveryStepDB.CS_GIVEN_TO_COURIER
    }
}

/**
 * Only DONE counts; every other status is treated as not reached.
 */
fun StepStatus.isStepDone() = this == StepStatus.DONE

/**
 * Any exception from the per-type builders is turned into null, so a row whose stage prefix does
 * not match its type cannot break the caller. For example, type RUSSIAN_POST_LOCAL with stage
 * CS_ORDER_ACCEPTED throws IllegalStateException, which is logged and gives null.
 */
fun DeliveryInfoShortEntityDB.toDeliveryInfoShortEntity(): DeliveryInfoShortEntity? {
    return try {
        when (type) {
            DeliveryTypeDB.RUSSIAN_POST_LOCAL -> toRussianPostLocalDeliveryInfoShortEntity()
            DeliveryTypeDB.RUSSIAN_POST_ABROAD -> toRussianPostAbroadDeliveryInfoShortEntity()
            DeliveryTypeDB.COURIER_SERVICE -> toCourierServiceDeliveryInfoShortEntity()
        }
    } catch (e: Exception) {
        // The exception is logged with its message and the exception itself before null is
        // returned.
        AppLogger.error("DeliveryInfoSh", e.localizedMessage, e)
        null
    }
}

/**
 * Only the local variant carries shouldTakeBefore over from the row.
 */
fun DeliveryInfoShortEntityDB.toRussianPostLocalDeliveryInfoShortEntity(): DeliveryInfoShortEntity {
    return RussianPostDeliveryInfoShortEntity(
        deliveryStage = deliveryStage.toRussianPostLocalDeliveryStageEntity(),
        estimatedDeliveryDate = estimatedDeliveryDate,
        shouldTakeBefore = shouldTakeBefore
    )
}

/**
 * shouldTakeBefore is dropped for abroad delivery even if the row holds a value.
 */
fun DeliveryInfoShortEntityDB.toRussianPostAbroadDeliveryInfoShortEntity(): DeliveryInfoShortEntity {
    return RussianPostAbroadDeliveryInfoShortEntity(
        deliveryStage = deliveryStage.toRussianPostAbroadDeliveryStageEntity(),
        estimatedDeliveryDate = estimatedDeliveryDate,
    )
}

/**
 * Its declared type is the concrete subclass, which the dispatcher can return only because it is a
 * DeliveryInfoShortEntity.
 */
fun DeliveryInfoShortEntityDB.toCourierServiceDeliveryInfoShortEntity(): CourierServiceDeliveryInfoShortEntity {
    return CourierServiceDeliveryInfoShortEntity(
        deliveryStage = deliveryStage.toCourierServiceDeliveryStageEntity(),
        estimatedDeliveryDate = estimatedDeliveryDate
    )
}

/**
 * The else branch is needed because DeliveryStageDB holds the stages of every delivery type. Any
 * stage without the CS_ prefix throws, naming the stage and the target class.
 */
fun DeliveryStageDB.toCourierServiceDeliveryStageEntity(): DeliveryStageCourierServiceEntity {
    return when (this) {
        DeliveryStageDB.CS_ORDER_ACCEPTED -> DeliveryStageCourierServiceEntity.ORDER_ACCEPTED
        DeliveryStageDB.CS_GIVEN_TO_COURIER -> DeliveryStageCourierServiceEntity.GIVEN_TO_COURIER
        else -> throw IllegalStateException("Can't find state ${this} for ${DeliveryStageCourierServiceEntity::class.java.name}")
    }
}

/**
 * Accepts only RPA_ stages; any other stage throws and ends up as null in
 * toDeliveryInfoShortEntity.
 */
fun DeliveryStageDB.toRussianPostAbroadDeliveryStageEntity(): DeliveryStageRussianPostAbroadEntity {
    return when (this) {
        DeliveryStageDB.RPA_ORDER_ACCEPTED -> DeliveryStageRussianPostAbroadEntity.ORDER_ACCEPTED
        DeliveryStageDB.RPA_SHIPPING_STARTED -> DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED
        DeliveryStageDB.RPA_GIVEN_TO_RUSSIAN_POST -> DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST
        DeliveryStageDB.RPA_CROSSED_ABROAD -> DeliveryStageRussianPostAbroadEntity.CROSSED_ABROAD
        else -> throw IllegalStateException("Can't find state ${this} for ${DeliveryStageRussianPostAbroadEntity::class.java.name}")
    }
}

/**
 * Accepts only the seven RPL_ stages; any other stage throws and ends up as null in
 * toDeliveryInfoShortEntity.
 */
fun DeliveryStageDB.toRussianPostLocalDeliveryStageEntity(): DeliveryStageRussianPostLocalEntity {
    return when (this) {
        DeliveryStageDB.RPL_ORDER_ACCEPTED -> DeliveryStageRussianPostLocalEntity.ORDER_ACCEPTED
        DeliveryStageDB.RPL_SHIPPING_STARTED -> DeliveryStageRussianPostLocalEntity.SHIPPING_STARTED
        DeliveryStageDB.RPL_GIVEN_TO_RUSSIAN_POST -> DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST
        DeliveryStageDB.RPL_ARRIVED -> DeliveryStageRussianPostLocalEntity.ARRIVED
        DeliveryStageDB.RPL_WILL_BE_SENT_BACK -> DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK
        DeliveryStageDB.RPL_SENT_BACK -> DeliveryStageRussianPostLocalEntity.SENT_BACK
        DeliveryStageDB.RPL_DELIVERED -> DeliveryStageRussianPostLocalEntity.DELIVERED
        else -> throw IllegalStateException("Can't find state ${this} for ${DeliveryStageRussianPostLocalEntity::class.java.name}")
    }
}
