package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * A session that waits for the user's answer. The subtype is read from the existing "type" property, which stays
 * visible; a type with no entry falls back to [ActiveSessionApiDefaultType].
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    visible = true,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = ActiveSessionApiDefaultType::class
)
@JsonSubTypes(value = [
    JsonSubTypes.Type(value = ActiveSessionApiPushApp::class, name = "PushApp"),
    JsonSubTypes.Type(value = ActiveSessionApiPushCode::class, name = "PushCode"),
])
sealed class ActiveSessionApi {
    abstract val type: ActiveSessionApiType
    abstract val authProcessId: String
}
