/*
 * Implements ApiGateway by passing each call straight to ApiClient.execute, along with the
 * response class to parse into. The class keeps no state beyond the injected client. Whatever the
 * client returns or throws reaches the caller unchanged.
 */
package api.gateway

import ru.quasano.money.client.api.ApiClient
import settings.GetMobileApplicationSettingsRequest
import settings.GetMobileApplicationSettingsResponse
import settings.PostMobileApplicationMainMenuButtonsRequest
import settings.PostMobileApplicationMainMenuButtonsResponse
import settings.PostMobileApplicationSelectedThemeRequest
import settings.PostMobileApplicationSelectedThemeResponse

/**
 * An implementation of the [ApiGateway] interface.
 * It can make requests over the network using the [apiClient].
 */
class ApiClientGateway(private val apiClient: ApiClient) : ApiGateway {
    override fun getAccountInfo(): GetMobileApplicationSettingsResponse {
        // Builds a new settings request with no arguments on every call, because the caller passes
        // nothing in.
        return apiClient.execute(GetMobileApplicationSettingsRequest(), GetMobileApplicationSettingsResponse::class.java)
    }

    override fun sendPaymentRequest(request: PostMobileApplicationSelectedThemeRequest): PostMobileApplicationSelectedThemeResponse {
        // Forwards the caller's selected-theme request as it is, and parses the reply as the
        // selected-theme response type.
        return apiClient.execute(request, PostMobileApplicationSelectedThemeResponse::class.java)
    }

    override fun sendTransferRequest(request: PostMobileApplicationMainMenuButtonsRequest): PostMobileApplicationMainMenuButtonsResponse {
        // Forwards the caller's main-menu-buttons request as it is, and parses the reply into its
        // matching response type.
        return apiClient.execute(request, PostMobileApplicationMainMenuButtonsResponse::class.java)
    }
}
