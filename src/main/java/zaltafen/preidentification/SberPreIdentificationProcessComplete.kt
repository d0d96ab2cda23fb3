package zaltafen.preidentification

import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage

/**
 * Процесс предидентификации, процесс завершен.
 */
internal data class SberPreIdentificationProcessComplete(
    @SerializedName("stage") override val stage: SberPreIdentificationProcessStage =
        SberPreIdentificationProcessStage.COMPLETE
) : SberPreIdentificationProcess()
