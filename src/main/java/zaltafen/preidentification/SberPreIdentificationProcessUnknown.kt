package zaltafen.preidentification

import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage

/**
 * Процесс предидентификации с неизвестной стадией.
 */
internal data class SberPreIdentificationProcessUnknown(
    @SerializedName("stage") override val stage: SberPreIdentificationProcessStage =
        SberPreIdentificationProcessStage.UNKNOWN
) : SberPreIdentificationProcess()
