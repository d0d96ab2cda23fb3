/*
 * Error body mapped by Gson through SerializedName keys. All fields default to null, so absent
 * keys stay null, and description and headerNames are read but kept private.
 */
package wallet.sbp.error

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.sbp.ErrorType
import ru.quasano.money.wallet.model.sbp.SbpRule

data class SbpError(
    @SerializedName("type")
    var type: ErrorType? = null,

    @SerializedName("rule")
    var rule: SbpRule? = null,

    @SerializedName("retryAfter")
    var retryAfter: Int? = null,

    @SerializedName("parameterNames")
    var parameterNames: List<String>? = null,

    @SerializedName("description")
    private var description: String? = null,

    @SerializedName("headerNames")
    private var headerNames: List<String>? = null
)
