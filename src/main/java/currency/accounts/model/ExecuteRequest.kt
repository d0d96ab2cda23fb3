package currency.accounts.model

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName

/**
 * Запрос на исполнение операции обмена
 * @property [operationId] Идентификатор операции обмена
 */
@ModelGroup("currency-exchange/v1/execute")
class ExecuteRequest(
    @field:SerializedName("operationId")
    private val operationId: String
)
