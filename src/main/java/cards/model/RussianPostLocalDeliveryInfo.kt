/*
 * Holds the domestic post delivery details of a card, built by Gson from JSON: the protected
 * no-argument constructor and private setters leave filling the fields to Gson's reflection, while
 * estimatedDeliveryDate and type override the base DeliveryInfo members. The lateinit fields stay
 * unset until parsed, and equals, hashCode and toString read every field, so each of them needs a
 * fully parsed instance.
 */
package cards.model

import org.threeten.bp.LocalDate
import ru.quasano.money.cards.api.deserializer.LocalDateAdapter
import ru.quasano.money.cards.api.model.DeliveryStageRussianPostLocal
import ru.quasano.money.cards.api.model.DeliveryTracking
import ru.quasano.money.cards.api.model.DeliveryType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Информация о доставке посредством "Почта России" внутри страны.
 */
class RussianPostLocalDeliveryInfo protected constructor() : DeliveryInfo() {

    /**
     * Этапы отправки.
     */
    @SerializedName("steps")
    lateinit var steps: List<PostLocalStep>
        /**
         * The private setter stops code outside the class from replacing the list; Gson writes the
         * backing field directly, so parsing still fills it.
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
    var deliveryStage: DeliveryStageRussianPostLocal? = null
        private set

    /**
     * Предполагаемая дата доставки
     */
    @SerializedName("estimatedDeliveryDate")
    @JsonAdapter(value = LocalDateAdapter::class)
    override lateinit var estimatedDeliveryDate: LocalDate

    /**
     * Дата, до которой нужно забрать отправление в отделении
     */
    @SerializedName("shouldTakeBefore")
    @JsonAdapter(value = LocalDateAdapter::class)
    var shouldTakeBefore: LocalDate? = null
        private set

    /**
     * Адрес отделения почты, куда пришло отправление
     */
    @SerializedName("postOfficeAddress")
    var postOfficeAddress: String? = null
        private set

    /**
     * Like estimatedDeliveryDate, this override keeps a public setter and stays unset until Gson
     * fills it.
     */
    @SerializedName("type")
    override lateinit var type: DeliveryType

    /**
     * Equality covers all nine parsed fields, nullable ones included, so two parses of the same
     * JSON compare equal; reading an unset lateinit field here throws
     * UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RussianPostLocalDeliveryInfo) return false

        if (type != other.type) return false
        if (deliveryStage != other.deliveryStage) return false
        if (estimatedDeliveryDate != other.estimatedDeliveryDate) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (recipientName != other.recipientName) return false
        if (steps != other.steps) return false
        if (tracking != other.tracking) return false
        if (shouldTakeBefore != other.shouldTakeBefore) return false
        if (postOfficeAddress != other.postOfficeAddress) return false

        return true
    }

    /**
     * Mixes the same nine fields in the same order as equals, so equal objects hash alike; a null
     * field adds 0, e.g. with tracking null that step gives 31 * result + 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (deliveryStage?.hashCode() ?: 0)
        result = 31 * result + estimatedDeliveryDate.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + steps.hashCode()
        result = 31 * result + (tracking?.hashCode() ?: 0)
        result = 31 * result + (shouldTakeBefore?.hashCode() ?: 0)
        result = 31 * result + (postOfficeAddress?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all nine fields, nullable ones as null, and throws like equals when a lateinit field
     * is unset.
     */
    override fun toString(): String {
        return "RussianPostLocalDeliveryInfo(type=$type, deliveryStage=$deliveryStage, estimatedDeliveryDate=$estimatedDeliveryDate, deliveryAddress=$deliveryAddress, recipientName=$recipientName, steps=$steps, tracking=$tracking, shouldTakeBefore=$shouldTakeBefore, postOfficeAddress=$postOfficeAddress)"
    }
}
