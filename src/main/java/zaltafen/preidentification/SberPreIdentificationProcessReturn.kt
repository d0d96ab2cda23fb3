package zaltafen.preidentification

import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage

/**
 * Процесс предидентификации на стадии [SberPreIdentificationProcessStage.RETURN].
 */
internal data class SberPreIdentificationProcessReturn(
    @SerializedName("stage") override val stage: SberPreIdentificationProcessStage =
        SberPreIdentificationProcessStage.RETURN
) : SberPreIdentificationProcess()
