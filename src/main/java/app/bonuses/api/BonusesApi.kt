/*
 * Gson model for the bonus payload: a string balance, a nullable expiration date parsed by the
 * custom deserializer, nested counters and a list of limit items.
 */
package app.bonuses.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.account.deserializer.LocalDateTimeDeserializer

data class BonusesApi(
    @SerializedName("balance")
    val balance: String,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("balanceExpirationDate")
    val balanceExpirationDate: LocalDateTime?,
    @SerializedName("counters")
    val counters: CountersApi,
    @SerializedName("limits")
    val limits: List<BonusLimitItemApi>
)
