/*
 * Error details from a response: an error code, plus the parameter and header names it lists, both
 * optional.
 */
package auth.flow

import com.google.gson.annotations.SerializedName
import ru.quasano.money.auth.model.ErrorCode

internal data class ErrorData(
    @SerializedName("type") var type: ErrorCode,
    @SerializedName("parameterNames") var parameterNames: List<String>? = null,
    @SerializedName("headerNames") var headerNames: List<String>? = null
)
