package app.transfer.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.transfers.api.deserializer.LocalDateTimeDeserializer

/**
 * Детали пользователя
 */
public data class UserDetails(

    /**
     * Идентификатор клиента
     */
    @SerializedName("id")
    public val id: String,

    /**
     * Дата регистрации
     */
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("registerDate")
    public val registerDate: LocalDateTime,

    @SerializedName("phone")
    public val phone: String? = null
)
