/*
 * Converts delivery information from the API model types into entity types, one extension function
 * per source type. Enum converters feed the step and stage mappers, and those feed the full and
 * short delivery mappers. toDeliveryInfoEntity and toDeliveryInfoShortEntity dispatch on the
 * concrete DeliveryInfo subtype. The full form carries address, recipient, steps and tracking,
 * while the short form keeps only the stage, the estimated date and, for local post,
 * shouldTakeBefore. Nullable stage, step value and step status fields are forced non-null with
 * requireNotNull, which throws IllegalArgumentException on null, and only the short-entity entry
 * point catches that failure.
 */
package app.cards.presentation

import app.logging.AppLogger
import cards.model.CourierServiceDeliveryInformation
import cards.model.CourierStep
import cards.model.DeliveryInfo
import cards.model.PostAbroadStep
import cards.model.PostLocalStep
import cards.model.RussianPostAbroadDeliveryInformation
import cards.model.RussianPostLocalDeliveryInfo
import ru.quasano.money.cards.api.model.CourierDeliveryStepValue
import ru.quasano.money.cards.api.model.DeliveryStageCourierService
import ru.quasano.money.cards.api.model.DeliveryStageRussianPostAbroad
import ru.quasano.money.cards.api.model.DeliveryStageRussianPostLocal
import ru.quasano.money.cards.api.model.DeliveryTracking
import ru.quasano.money.cards.api.model.PostAbroadDeliveryStepValue
import ru.quasano.money.cards.api.model.PostLocalDeliveryStepValue
import ru.quasano.money.cards.api.model.StepStatus
import ru.quasano.money.cards.entity.CourierDeliveryStepValueEntity
import ru.quasano.money.cards.entity.CourierServiceDeliveryInfoShortEntity
import ru.quasano.money.cards.entity.CourierServiceDeliveryInformationEntity
import ru.quasano.money.cards.entity.CourierStepEntity
import ru.quasano.money.cards.entity.DeliveryInfoEntity
import ru.quasano.money.cards.entity.DeliveryInfoShortEntity
import ru.quasano.money.cards.entity.DeliveryStageCourierServiceEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostAbroadEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostLocalEntity
import ru.quasano.money.cards.entity.DeliveryTrackingEntity
import ru.quasano.money.cards.entity.PostAbroadDeliveryStepValueEntity
import ru.quasano.money.cards.entity.PostAbroadStepEntity
import ru.quasano.money.cards.entity.PostLocalDeliveryStepValueEntity
import ru.quasano.money.cards.entity.PostLocalStepEntity
import ru.quasano.money.cards.entity.RussianPostAbroadDeliveryInfoShortEntity
import ru.quasano.money.cards.entity.RussianPostAbroadDeliveryInformationEntity
import ru.quasano.money.cards.entity.RussianPostDeliveryInfoShortEntity
import ru.quasano.money.cards.entity.RussianPostLocalDeliveryInformationEntity
import ru.quasano.money.cards.entity.StepStatusEntity

/**
 * The when has no else branch, so a constant added to CourierDeliveryStepValue stops this from
 * compiling until it gets a matching entity constant.
 */
internal fun CourierDeliveryStepValue.toCourierDeliveryStepValueEntity(): CourierDeliveryStepValueEntity {
    return when(this) {
        CourierDeliveryStepValue.ORDER_ACCEPTED -> CourierDeliveryStepValueEntity.ORDER_ACCEPTED
        CourierDeliveryStepValue.GIVEN_TO_COURIER -> CourierDeliveryStepValueEntity.GIVEN_TO_COURIER
    }
}

/**
 * A null deliveryStage makes requireNotNull throw IllegalArgumentException. Through
 * toDeliveryInfoShortEntity that failure is caught, logged and turned into null, while direct
 * callers receive the exception.
 */
@Throws(IllegalStateException::class)
internal fun CourierServiceDeliveryInformation.toCourierServiceDeliveryInfoShortEntity(): CourierServiceDeliveryInfoShortEntity {
    return CourierServiceDeliveryInfoShortEntity(
        deliveryStage = requireNotNull(deliveryStage?.toDeliveryStageCourierServiceEntity()),
        estimatedDeliveryDate = estimatedDeliveryDate
    )
}

/**
 * The stage must be non-null, and steps are converted in list order. One step with a null value or
 * status aborts the whole conversion with an IllegalArgumentException that no code here catches.
 */
internal fun CourierServiceDeliveryInformation.toCourierServiceDeliveryInformationEntity(): CourierServiceDeliveryInformationEntity {
    return CourierServiceDeliveryInformationEntity(
        deliveryStage = requireNotNull(deliveryStage?.toDeliveryStageCourierServiceEntity()),
        estimatedDeliveryDate = estimatedDeliveryDate,
        deliveryAddress = deliveryAddress,
        recipientName = recipientName,
        steps = steps.toCourierStepEntities()
    )
}

/**
 * Both value and status are required, and date passes through unchanged; for example, a step with
 * value GIVEN_TO_COURIER and a null status throws instead of producing a partial step.
 */
internal fun CourierStep.toCourierStepEntity(): CourierStepEntity {
    return CourierStepEntity(
        value = requireNotNull(value?.toCourierDeliveryStepValueEntity()),
        date = date,
        status = requireNotNull(status?.toStepStatusEntity())
    )
}

/**
 * Keeps order and size, so an empty list maps to an empty list.
 */
internal fun List<CourierStep>.toCourierStepEntities(): List<CourierStepEntity> {
    return map { it.toCourierStepEntity() }
}

/**
 * The when has no else branch, so it compiles only because every DeliveryInfo subtype is listed,
 * and a new subtype needs a branch here. Unlike the short form, exceptions from the branch mappers
 * are not caught.
 */
internal fun DeliveryInfo.toDeliveryInfoEntity(): DeliveryInfoEntity {
    return when (this) {
        is RussianPostLocalDeliveryInfo -> {
            this.toRussianPostLocalDeliveryInformationEntity()
        }
        is RussianPostAbroadDeliveryInformation -> {
            this.toRussianPostAbroadDeliveryInformationEntity()
        }
        is CourierServiceDeliveryInformation -> {
            this.toCourierServiceDeliveryInformationEntity()
        }
    }
}

// Mapping failures are logged and yield null.
internal fun DeliveryInfo.toDeliveryInfoShortEntity(): DeliveryInfoShortEntity? {
    // Catching Exception rather than a narrower type means any failure inside the branch mappers
    // is swallowed here, not only a missing stage.
    return try {
        when (this) {
            is RussianPostLocalDeliveryInfo -> this.toRussianPostLocalDeliveryInfoShortEntity()
            is RussianPostAbroadDeliveryInformation -> this.toRussianPostAbroadDeliveryInfoShortEntity()
            is CourierServiceDeliveryInformation -> this.toCourierServiceDeliveryInfoShortEntity()
        }
    } catch (exception: Exception) {
        AppLogger.warn("DeliveryInfoExt", exception.localizedMessage, exception)
        // Callers get the same null whether the stage was missing or any other exception occurred.
        null
    }
}

/**
 * Has the same two constants as the courier step value enum but is a separate type, so the two
 * mappings must be changed independently.
 */
internal fun DeliveryStageCourierService.toDeliveryStageCourierServiceEntity(): DeliveryStageCourierServiceEntity {
    return when(this) {
        DeliveryStageCourierService.ORDER_ACCEPTED -> DeliveryStageCourierServiceEntity.ORDER_ACCEPTED
        DeliveryStageCourierService.GIVEN_TO_COURIER -> DeliveryStageCourierServiceEntity.GIVEN_TO_COURIER
    }
}

/**
 * The abroad stages have four constants and no ARRIVED, although the abroad step values below
 * include ARRIVED.
 */
internal fun DeliveryStageRussianPostAbroad.toDeliveryStageRussianPostAbroadEntity(): DeliveryStageRussianPostAbroadEntity {
    return when(this) {
        DeliveryStageRussianPostAbroad.ORDER_ACCEPTED -> DeliveryStageRussianPostAbroadEntity.ORDER_ACCEPTED
        DeliveryStageRussianPostAbroad.SHIPPING_STARTED -> DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED
        DeliveryStageRussianPostAbroad.GIVEN_TO_RUSSIAN_POST -> DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST
        DeliveryStageRussianPostAbroad.CROSSED_ABROAD -> DeliveryStageRussianPostAbroadEntity.CROSSED_ABROAD
    }
}

/**
 * There are seven local stages, including DELIVERED and WILL_BE_SENT_BACK, which have no
 * counterpart among the local step values mapped further down.
 */
internal fun DeliveryStageRussianPostLocal.toDeliveryStageRussianPostLocalEntity(): DeliveryStageRussianPostLocalEntity {
    return when(this) {
        DeliveryStageRussianPostLocal.ORDER_ACCEPTED -> DeliveryStageRussianPostLocalEntity.ORDER_ACCEPTED
        DeliveryStageRussianPostLocal.SHIPPING_STARTED -> DeliveryStageRussianPostLocalEntity.SHIPPING_STARTED
        DeliveryStageRussianPostLocal.GIVEN_TO_RUSSIAN_POST -> DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST
        DeliveryStageRussianPostLocal.ARRIVED -> DeliveryStageRussianPostLocalEntity.ARRIVED
        DeliveryStageRussianPostLocal.WILL_BE_SENT_BACK -> DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK
        DeliveryStageRussianPostLocal.SENT_BACK -> DeliveryStageRussianPostLocalEntity.SENT_BACK
        DeliveryStageRussianPostLocal.DELIVERED -> DeliveryStageRussianPostLocalEntity.DELIVERED
    }
}

/**
 * Copies number and url unchanged. This file calls it only through a safe call, so a missing
 * tracking stays null in the entity.
 */
internal fun DeliveryTracking.toDeliveryTrackingEntity(): DeliveryTrackingEntity {
    return DeliveryTrackingEntity(
        number = number,
        url = url
    )
}

/**
 * The when is exhaustive, so a constant added to PostAbroadDeliveryStepValue must get an entity
 * branch here before this compiles.
 */
internal fun PostAbroadDeliveryStepValue.toPostAbroadDeliveryStepValueEntity(): PostAbroadDeliveryStepValueEntity {
    return when(this) {
        PostAbroadDeliveryStepValue.ORDER_ACCEPTED -> PostAbroadDeliveryStepValueEntity.ORDER_ACCEPTED
        PostAbroadDeliveryStepValue.SHIPPING_STARTED -> PostAbroadDeliveryStepValueEntity.SHIPPING_STARTED
        PostAbroadDeliveryStepValue.GIVEN_TO_RUSSIAN_POST -> PostAbroadDeliveryStepValueEntity.GIVEN_TO_RUSSIAN_POST
        PostAbroadDeliveryStepValue.CROSSED_ABROAD -> PostAbroadDeliveryStepValueEntity.CROSSED_ABROAD
        PostAbroadDeliveryStepValue.ARRIVED -> PostAbroadDeliveryStepValueEntity.ARRIVED
    }
}

/**
 * Same rule as the courier step: a null value or a null status throws IllegalArgumentException,
 * and date is copied as is.
 */
internal fun PostAbroadStep.toPostAbroadStepEntity(): PostAbroadStepEntity {
    return PostAbroadStepEntity(
        value = requireNotNull(value?.toPostAbroadDeliveryStepValueEntity()),
        date = date,
        status = requireNotNull(status?.toStepStatusEntity())
    )
}

/**
 * Keeps order, and the first step that fails to map stops the whole list conversion.
 */
internal fun List<PostAbroadStep>.toPostAbroadStepEntities(): List<PostAbroadStepEntity> {
    return map { it.toPostAbroadStepEntity() }
}

/**
 * The when is exhaustive, so a new PostLocalDeliveryStepValue constant must be given an entity
 * constant here before this compiles.
 */
internal fun PostLocalDeliveryStepValue.toPostLocalDeliveryStepValueEntity(): PostLocalDeliveryStepValueEntity {
    return when(this) {
        PostLocalDeliveryStepValue.ORDER_ACCEPTED -> PostLocalDeliveryStepValueEntity.ORDER_ACCEPTED
        PostLocalDeliveryStepValue.SHIPPING_STARTED -> PostLocalDeliveryStepValueEntity.SHIPPING_STARTED
        PostLocalDeliveryStepValue.GIVEN_TO_RUSSIAN_POST -> PostLocalDeliveryStepValueEntity.GIVEN_TO_RUSSIAN_POST
        PostLocalDeliveryStepValue.ARRIVED -> PostLocalDeliveryStepValueEntity.ARRIVED
        PostLocalDeliveryStepValue.SENT_BACK -> PostLocalDeliveryStepValueEntity.SENT_BACK
    }
}

/**
 * Requires value and status and copies date, so a null in either throws IllegalArgumentException.
 */
internal fun PostLocalStep.toPostLocalStepEntity(): PostLocalStepEntity {
    return PostLocalStepEntity(
        value = requireNotNull(value?.toPostLocalDeliveryStepValueEntity()),
        date = date,
        status = requireNotNull(status?.toStepStatusEntity())
    )
}

/**
 * Maps every step in order, and an empty list yields an empty list.
 */
internal fun List<PostLocalStep>.toPostLocalStepEntities(): List<PostLocalStepEntity> {
    return map { it.toPostLocalStepEntity() }
}

/**
 * Builds the full abroad entity: the stage is mandatory, steps go through the abroad step mapper,
 * and tracking is optional through the safe call.
 */
internal fun RussianPostAbroadDeliveryInformation.toRussianPostAbroadDeliveryInformationEntity(): RussianPostAbroadDeliveryInformationEntity {
    return RussianPostAbroadDeliveryInformationEntity(
        deliveryStage = requireNotNull(deliveryStage?.toDeliveryStageRussianPostAbroadEntity()),
        estimatedDeliveryDate = estimatedDeliveryDate,
        deliveryAddress = deliveryAddress,
        recipientName = recipientName,
        steps = steps.toPostAbroadStepEntities(),
        tracking = tracking?.toDeliveryTrackingEntity()
    )
}

/**
 * The declared return type is the DeliveryInfoShortEntity supertype, so callers see only that type
 * even though a RussianPostAbroadDeliveryInfoShortEntity is built.
 */
@Throws(IllegalStateException::class)
internal fun RussianPostAbroadDeliveryInformation.toRussianPostAbroadDeliveryInfoShortEntity(): DeliveryInfoShortEntity {
    return RussianPostAbroadDeliveryInfoShortEntity(
        deliveryStage = requireNotNull(deliveryStage?.toDeliveryStageRussianPostAbroadEntity()),
        estimatedDeliveryDate = estimatedDeliveryDate
    )
}

/**
 * The local short form also carries shouldTakeBefore, the only field besides stage and estimated
 * date that any short entity here keeps.
 */
@Throws(IllegalStateException::class)
internal fun RussianPostLocalDeliveryInfo.toRussianPostLocalDeliveryInfoShortEntity(): DeliveryInfoShortEntity {
    return RussianPostDeliveryInfoShortEntity(
        deliveryStage = requireNotNull(deliveryStage?.toDeliveryStageRussianPostLocalEntity()),
        estimatedDeliveryDate = estimatedDeliveryDate,
        shouldTakeBefore = shouldTakeBefore
    )
}

/**
 * This is the richest entity in the file. On top of the abroad fields it adds shouldTakeBefore and
 * postOfficeAddress, and everything is copied unchanged except the required stage, the mapped
 * steps and the optional tracking.
 */
internal fun RussianPostLocalDeliveryInfo.toRussianPostLocalDeliveryInformationEntity(): RussianPostLocalDeliveryInformationEntity {
    return RussianPostLocalDeliveryInformationEntity(
        deliveryStage = requireNotNull(deliveryStage?.toDeliveryStageRussianPostLocalEntity()),
        estimatedDeliveryDate = estimatedDeliveryDate,
        deliveryAddress = deliveryAddress,
        recipientName = recipientName,
        steps = steps.toPostLocalStepEntities(),
        tracking = tracking?.toDeliveryTrackingEntity(),
        shouldTakeBefore = shouldTakeBefore,
        postOfficeAddress = postOfficeAddress
    )
}

/**
 * Shared by all three step mappers; PLANNED and DONE map one to one.
 */
internal fun StepStatus.toStepStatusEntity(): StepStatusEntity {
    return when(this) {
        StepStatus.PLANNED -> StepStatusEntity.PLANNED
        StepStatus.DONE -> StepStatusEntity.DONE
    }
}
