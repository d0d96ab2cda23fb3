package cards.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.cards.api.deserializer.LocalDateTimeTypeAdapter

/**
 * A vacation of a card as the cards API returns it: the period of a trip and the code of its [country].
 */
data class Vacation(
    @SerializedName("id") val id: String,
    @JsonAdapter(value = LocalDateTimeTypeAdapter::class)
    @SerializedName("from") val from: LocalDateTime,
    @JsonAdapter(value = LocalDateTimeTypeAdapter::class)
    @SerializedName("to") val to: LocalDateTime,
    @SerializedName("country") val country: String
)
