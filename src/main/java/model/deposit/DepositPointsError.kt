/*
 * Gson-mapped error body for depositing points, with type and rule fields that are both nullable.
 */
package model.deposit

import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.api.domain.DepositPointsErrorRule
import ru.quasano.money.immutable.content.api.domain.DepositPointsErrorType

data class DepositPointsError(

    @SerializedName("type")
    val type: DepositPointsErrorType?,

    @SerializedName("rule")
    val rule: DepositPointsErrorRule?
)
