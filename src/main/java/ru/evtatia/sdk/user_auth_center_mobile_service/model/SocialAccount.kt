package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Information about connected external accounts
 *
 * @param service Oauth service provider name
 * @param title Oauth service display name
 */

data class SocialAccount(
    @JsonProperty("service") val service: OauthServiceProvider,
    @JsonProperty("title") val title: String? = null
)
