package ralrirex

import errors4.ApiError
import com.google.gson.annotations.SerializedName

/**
 * @property message сообщение об ошибке от ПФМ
 * @property error описание ошибки от ПФМ
 */
data class RalriRexErrorResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: ApiError? = null
)
