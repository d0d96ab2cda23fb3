package spending

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Категория расходов, на которую приходится часть суммы операции.
 */
data class SpendingCategory(
    @SerializedName("name")
    val name: String?,
    @SerializedName("sum")
    val sum: BigDecimal?
)
