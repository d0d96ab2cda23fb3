package app.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount

/**
 * Сумма лимита в статусной идентификации
 */
data class LimitAmount(
    @SerializedName("title")
    val title: String?,
    @SerializedName("amount")
    val amount: Amount
)
