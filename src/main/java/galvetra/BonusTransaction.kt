/*
 * Holds one bonus transaction as Gson reads it from JSON: each field is bound to its JSON key, and
 * the date is parsed by a dedicated adapter. equals and hashCode are written by hand because the
 * generated data-class versions would compare the categories array by identity. Both methods cover
 * all seven fields in the same order, so equal objects hash alike.
 */
package galvetra

import java.math.BigDecimal

import org.threeten.bp.LocalDateTime

import ru.quasano.money.galveTra.BonusTransactionType
import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class BonusTransaction(
    @SerializedName("id") private val id: String,
    @SerializedName("type") val type: BonusTransactionType?,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("date") val date: LocalDateTime,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("name") val name: String?,
    @SerializedName("scid") val scid: Long?,
    @SerializedName("categories") private val categories: Array<Int?>?
) {

    // categories are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusTransaction) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (date != other.date) return false
        if (amount != other.amount) return false
        if (name != other.name) return false
        if (scid != other.scid) return false
        // Two null arrays count as equal here, and a null array never equals a non-null one.
        if (!categories.contentEquals(other.categories)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (scid?.hashCode() ?: 0)
        // A null categories array contributes 0, as the null type, name and scid do above.
        result = 31 * result + categories.contentHashCode()
        return result
    }
}
