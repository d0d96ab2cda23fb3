/*
 * Carries the details of a card sent abroad by post: the list of steps, optional tracking,
 * address, recipient, optional stage, estimated date and delivery type. It extends DeliveryInfo
 * and overrides estimatedDeliveryDate and type as lateinit properties with public setters, while
 * its own properties keep private setters and are filled by Gson under the JSON keys given. steps,
 * deliveryAddress, recipientName, estimatedDeliveryDate and type are lateinit, so each must be set
 * before equals, hashCode or toString run, or those calls throw.
 */
package cards.model

import org.threeten.bp.LocalDate
import ru.quasano.money.cards.api.deserializer.LocalDateAdapter
import ru.quasano.money.cards.api.model.DeliveryStageRussianPostAbroad
import ru.quasano.money.cards.api.model.DeliveryTracking
import ru.quasano.money.cards.api.model.DeliveryType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Информация о доставке посредством "Почта России заграница".
 */
class RussianPostAbroadDeliveryInformation protected constructor() : DeliveryInfo() {
    /**
     * Этапы отправки.
     */
    @SerializedName("steps")
    lateinit var steps: List<PostAbroadStep>
        /**
         * Each element is a PostAbroadStep; list equality compares elements in order, so the same
         * steps in another order make two objects unequal.
         */
        private set

    /**
     * Трек-номер
     */
    @SerializedName("tracking")
    var tracking: DeliveryTracking? = null
        private set

    /**
     * Адрес доставки
     */
    @SerializedName("deliveryAddress")
    lateinit var deliveryAddress: String
        private set

    /**
     * Получатель
     */
    @SerializedName("recipientName")
    lateinit var recipientName: String
        private set

    /**
     * Этап доставки
     */
    @SerializedName("deliveryStage")
    var deliveryStage: DeliveryStageRussianPostAbroad? = null
        private set

    /**
     * Предполагаемая дата доставки
     */
    @SerializedName("estimatedDeliveryDate")
    @JsonAdapter(value = LocalDateAdapter::class)
    override lateinit var estimatedDeliveryDate: LocalDate

    @SerializedName("type")
    override lateinit var type: DeliveryType


    /**
     * Checks type first, then stage and estimated date, then the remaining fields, in an order
     * that differs from declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RussianPostAbroadDeliveryInformation) return false

        if (type != other.type) return false
        if (deliveryStage != other.deliveryStage) return false
        if (estimatedDeliveryDate != other.estimatedDeliveryDate) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (recipientName != other.recipientName) return false
        if (steps != other.steps) return false
        if (tracking != other.tracking) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, using 0 for a null stage or tracking.
        var result = type.hashCode()
        result = 31 * result + (deliveryStage?.hashCode() ?: 0)
        result = 31 * result + estimatedDeliveryDate.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + steps.hashCode()
        result = 31 * result + (tracking?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RussianPostAbroadDeliveryInformation(type=$type, deliveryStage=$deliveryStage, estimatedDeliveryDate=$estimatedDeliveryDate, deliveryAddress=$deliveryAddress, recipientName=$recipientName, steps=$steps, tracking=$tracking)"
    }
}
