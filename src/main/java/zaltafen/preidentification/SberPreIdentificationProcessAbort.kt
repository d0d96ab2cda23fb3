package zaltafen.preidentification

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.deserializer.SberPreIdentificationCancelReasonDeserializer
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationCancelReason
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage

/**
 * Процесс предидентификации, процесс завершился причиной, определенной в [cancelReason].
 *
 * @property cancelReason причина отмены процесса; или null, если причина не известна.
 */
internal data class SberPreIdentificationProcessAbort(
    @SerializedName("stage") override val stage: SberPreIdentificationProcessStage,
    @SerializedName("cancelReason")
    @JsonAdapter(SberPreIdentificationCancelReasonDeserializer::class)
    val cancelReason: SberPreIdentificationCancelReason?
) : SberPreIdentificationProcess()
