package zaltafen.preidentification

import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage

/**
 * Процесс предидентификации, процесс ожидает ввода адреса.
 */
internal data class SberPreIdentificationProcessFillingAddress(
    @SerializedName("stage") override val stage: SberPreIdentificationProcessStage =
        SberPreIdentificationProcessStage.FILLING_ADDRESS
) : SberPreIdentificationProcess()
