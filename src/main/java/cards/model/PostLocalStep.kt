/*
 * Holds one step of a domestic postal delivery: what the step is, its date and its status. All
 * three fields are nullable and filled by Gson, with the date parsed by LocalDateAdapter. Equality
 * and hash cover all three fields in the same order; null fields count as equal to each other and
 * hash to 0.
 */
package cards.model

import org.threeten.bp.LocalDate
import ru.quasano.money.cards.api.deserializer.LocalDateAdapter
import ru.quasano.money.cards.api.model.PostLocalDeliveryStepValue
import ru.quasano.money.cards.api.model.StepStatus
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Этап доставки "Почта России" внутри страны.
 */
class PostLocalStep internal constructor() {
    @SerializedName("value")
    var value: PostLocalDeliveryStepValue? = null
        private set

    /**
     * Дата этапа доставки.
     */
    @JsonAdapter(value = LocalDateAdapter::class)
    @SerializedName("date")
    var date: LocalDate? = null
        private set

    /**
     * Статус этапа доставки.
     */
    @SerializedName("status")
    var status: StepStatus? = null
        private set


    /**
     * Returns false at the first differing field, checking value, then date, then status.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostLocalStep) return false

        if (value != other.value) return false
        if (date != other.date) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostLocalStep(value=$value, date=$date, status=$status)"
    }
}
