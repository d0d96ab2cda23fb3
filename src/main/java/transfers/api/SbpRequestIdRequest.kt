package transfers.api

import api.result.ModelGroup

/**
 * Запрос request id
 */
@ModelGroup("api/transfers/v1/sbp/request-id")
class SbpRequestIdRequest
