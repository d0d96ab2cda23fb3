/*
 * Generic wrapper for wallet auth replies: a status, an error code and a result of type T, each
 * nullable.
 */
package auth.flow

import com.google.gson.annotations.SerializedName
import ru.quasano.money.auth.model.ErrorCode
import ru.quasano.money.auth.model.v2.WalletAuthStatus

data class WalletAuthResponse<T>(
    @SerializedName("status")
    var status: WalletAuthStatus? = null,

    @SerializedName("error")
    var error: ErrorCode? = null,

    @SerializedName("result")
    var result: T? = null
)
