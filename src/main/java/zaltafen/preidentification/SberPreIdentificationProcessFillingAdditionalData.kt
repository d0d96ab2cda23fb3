package zaltafen.preidentification

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component

/**
 * Процесс предидентификации, процесс ожидает ввода дополнительных данных.
 *
 * @property form форма
 */
internal data class SberPreIdentificationProcessFillingAdditionalData(
    @SerializedName("stage") override val stage: SberPreIdentificationProcessStage,
    @SerializedName("form")
    @JsonAdapter(ShowcaseFormDeserializer::class)
    val form: List<Component>
) : SberPreIdentificationProcess()
