/*
 * Describes a transaction limit: the operation types it covers, the limit amount, the amount
 * already used and the period over which it is counted. Gson builds it through the internal
 * constructor, with custom adapters converting the list, amounts and period. Every property is
 * lateinit, so a key missing from the JSON leaves its property unset, and a later read, including
 * one inside equals, hashCode or toString, throws.
 */
package cards.model

import java.math.BigDecimal
import org.threeten.bp.Period
import ru.quasano.money.cards.api.deserializer.AmountValueAdapter
import ru.quasano.money.cards.api.deserializer.PeriodTypeAdapter
import ru.quasano.money.cards.api.model.OperationType
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Данные о лимите транзакций.
 */
class OperationLimit internal constructor() {
    /**
     * Типы операций.
     */
    @JsonAdapter(value = AdaptiveListDeserializer::class)
    @SerializedName("types")
    lateinit var types: List<OperationType>
        private set

    /**
     * Условие (порог превышения баланса).
     */
    @JsonAdapter(value = AmountValueAdapter::class)
    @SerializedName("limit")
    lateinit var limit: BigDecimal
        private set

    /**
     * Использованное сумма.
     */
    @JsonAdapter(value = AmountValueAdapter::class)
    @SerializedName("used")
    lateinit var used: BigDecimal
        private set

    /**
     * Период контроля баланса.
     */
    @JsonAdapter(value = PeriodTypeAdapter::class)
    @SerializedName("duration")
    lateinit var duration: Period
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationLimit) return false

        if (types != other.types) return false
        // BigDecimal equality also checks scale, so limits of 100 and 100.00 make two objects
        // unequal; the same holds for used.
        if (limit != other.limit) return false
        if (used != other.used) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // BigDecimal hashes depend on scale as well, which keeps hashCode consistent with equals
        // above.
        var result = types.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + used.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperationLimit(types=$types, limit=$limit, used=$used, duration=$duration)"
    }
}
