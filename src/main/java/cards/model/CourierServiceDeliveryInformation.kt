/*
 * Describes courier delivery as a concrete DeliveryInfo. Its type and estimatedDeliveryDate
 * override the abstract properties of DeliveryInfo, so callers holding the base type read them
 * without casting. The constructor is protected and the class is final, so ordinary code cannot
 * create one, and Gson fills it by reflection.
 */
package cards.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ru.quasano.money.cards.api.deserializer.LocalDateAdapter
import ru.quasano.money.cards.api.model.DeliveryStageCourierService
import ru.quasano.money.cards.api.model.DeliveryType

class CourierServiceDeliveryInformation protected constructor() : DeliveryInfo() {
    @SerializedName("type")
    override lateinit var type: DeliveryType

    @SerializedName("deliveryStage")
    var deliveryStage: DeliveryStageCourierService? = null

    /**
     * Narrows the base class's nullable date to non-null. Reading it before Gson sets it throws
     * UninitializedPropertyAccessException.
     */
    @JsonAdapter(LocalDateAdapter::class)
    @SerializedName("estimatedDeliveryDate")
    override lateinit var estimatedDeliveryDate: LocalDate

    @SerializedName("deliveryAddress")
    lateinit var deliveryAddress: String

    @SerializedName("recipientName")
    lateinit var recipientName: String

    /**
     * List equality compares element by element, so two deliveries are equal only when their steps
     * match in the same order.
     */
    @SerializedName("steps")
    lateinit var steps: List<CourierStep>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CourierServiceDeliveryInformation) return false

        if (type != other.type) return false
        if (deliveryStage != other.deliveryStage) return false
        if (estimatedDeliveryDate != other.estimatedDeliveryDate) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (recipientName != other.recipientName) return false
        if (steps != other.steps) return false

        return true
    }

    /**
     * Reads every lateinit field. Hashing, like equals and toString, therefore throws if type,
     * estimatedDeliveryDate, deliveryAddress, recipientName or steps was never set, while a null
     * deliveryStage just adds 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (deliveryStage?.hashCode() ?: 0)
        result = 31 * result + estimatedDeliveryDate.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + steps.hashCode()
        return result
    }

    override fun toString(): String {
        return "CourierServiceDeliveryInformation(type=$type, deliveryStage=$deliveryStage, estimatedDeliveryDate=$estimatedDeliveryDate, deliveryAddress=$deliveryAddress, recipientName=$recipientName, steps=$steps)"
    }
}
