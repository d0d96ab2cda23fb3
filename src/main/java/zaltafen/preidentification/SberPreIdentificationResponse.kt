package zaltafen.preidentification

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationResponseDeserializer

/**
 * Модель ответа на запрос на старт или продолжение процесса предидентификации.
 */
@JsonAdapter(SberPreIdentificationResponseDeserializer::class)
data class SberPreIdentificationResponse(
    @SerializedName("process") val process: SberPreIdentificationProcess
)
