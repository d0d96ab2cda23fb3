package zaltafen.preidentification

import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage

/**
 * Процесс предидентификации, процесс ожидает перенаправления.
 *
 * @property urlParams параметры предидентификации
 */
internal data class SberPreIdentificationProcessRedirect(
    @SerializedName("stage") override val stage: SberPreIdentificationProcessStage,
    @SerializedName("urlParams") val urlParams: SberPreIdentificationParams,
) : SberPreIdentificationProcess()
