package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Identifier method data (a user is already authenticated) (This object is an identifier method data (a user is already authenticated).)
 *
 * @param type Type of source method data (This object is an identifier method data (a user is already authenticated).)
 * @param origin Service identifier that declares origin  for data transfer
 */

data class RegistrationRequestIdentifier(
    @JsonProperty("type") override val type: Type,
    @JsonProperty("origin") val origin: ApiOrigin
) : RegistrationRequestBase()
