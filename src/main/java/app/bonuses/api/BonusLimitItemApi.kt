/*
 * Gson model for one bonus limit entry: period, limit and received stay as raw strings, while
 * endDate is parsed by the custom LocalDateTime deserializer.
 */
package app.bonuses.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.account.deserializer.LocalDateTimeDeserializer

data class BonusLimitItemApi(
    @SerializedName("period")
    val period: String,
    @SerializedName("limit")
    val limit: String,
    @SerializedName("received")
    val received: String,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("endDate")
    val endDate: LocalDateTime
)
