package zaltafen.preidentification

import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage

/**
 * Процесс предидентификации, сюда переходим при ошибке.
 */
internal data class SberPreIdentificationProcessError(
    @SerializedName("stage") override val stage: SberPreIdentificationProcessStage =
        SberPreIdentificationProcessStage.ERROR,
    @SerializedName("error") val error: Error
) : SberPreIdentificationProcess()
