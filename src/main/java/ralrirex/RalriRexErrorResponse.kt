package ralrirex

import errors4.ApiError
import g3.c_2

/**
 * @property message сообщение об ошибке от ПФМ
 * @property error описание ошибки от ПФМ
 */
data class RalriRexErrorResponse(
    @c_2("message")
    val message: String? = null,
    @c_2("error")
    val error: ApiError? = null
)
