package confirmoperation

import g3.c_2

/**
 * Carries only the request id, serialized as "requestId".
 */
data class ConfirmOperationRequest(
    @c_2("requestId")
    private val requestId: String
)
