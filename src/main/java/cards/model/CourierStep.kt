/*
 * Represents one courier delivery step with a value, date and status. Each is nullable and stays
 * null until Gson fills it from JSON, and the date uses LocalDateAdapter rather than Gson's
 * default handling.
 */
package cards.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ru.quasano.money.cards.api.deserializer.LocalDateAdapter
import ru.quasano.money.cards.api.model.CourierDeliveryStepValue
import ru.quasano.money.cards.api.model.StepStatus

class CourierStep {
    @SerializedName("value")
    var value: CourierDeliveryStepValue? = null

    @SerializedName("date")
    @JsonAdapter(LocalDateAdapter::class)
    var date: LocalDate? = null

    @SerializedName("status")
    var status: StepStatus? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CourierStep) return false

        if (value != other.value) return false
        if (date != other.date) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so a step with all three fields null hashes to 0. This matches
        // equals, which treats two all-null steps as equal.
        var result = value?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CourierStep(value=$value, date=$date, status=$status)"
    }
}
