/*
 * Declares three network calls, each pairing one settings request type with its matching response
 * type. ApiClientGateway implements them over ApiClient.
 */
package api.gateway

import settings.GetMobileApplicationSettingsResponse
import settings.PostMobileApplicationMainMenuButtonsRequest
import settings.PostMobileApplicationMainMenuButtonsResponse
import settings.PostMobileApplicationSelectedThemeRequest
import settings.PostMobileApplicationSelectedThemeResponse

/**
 * An interface for making network requests.
 */
interface ApiGateway {

    /**
     * Takes no request argument, so an implementation must build the settings request itself.
     */
    fun getAccountInfo(): GetMobileApplicationSettingsResponse

    fun sendPaymentRequest(request: PostMobileApplicationSelectedThemeRequest): PostMobileApplicationSelectedThemeResponse

    fun sendTransferRequest(request: PostMobileApplicationMainMenuButtonsRequest): PostMobileApplicationMainMenuButtonsResponse
}
