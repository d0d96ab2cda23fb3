package zaltafen.preidentification

import com.google.gson.annotations.SerializedName
import ru.quasano.money.zaltaFen.api.model.ErrorType
import ru.quasano.money.zaltaFen.api.model.Rule

/**
 * Модель ошибки на стадии предидентификации.
 *
 * @param type тип ошибки
 * @param retryAfter время для повторного запуска
 * @param description внутреннее текстовое описание ошибки
 * @param rule правило
 */
internal data class Error(
    @SerializedName("type") val type: ErrorType?,
    @SerializedName("retryAfter") val retryAfter: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("rule") val rule: Rule?
)
