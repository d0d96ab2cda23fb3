package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import org.threeten.bp.LocalDateTime

/**
 * A confirmation session of the authenticator API. The subtype is read from the existing "type" property, which
 * stays visible so that it is filled in on the subtype too; a type with no entry falls back to
 * [SessionApiDefaultType].
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    visible = true,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = SessionApiDefaultType::class
)
@JsonSubTypes(value = [
    JsonSubTypes.Type(value = SessionSmsApi::class, name = "Sms"),
    JsonSubTypes.Type(value = SessionEmailApi::class, name = "Email"),
    JsonSubTypes.Type(value = SessionPhoneCallApi::class, name = "PhoneCall"),
    JsonSubTypes.Type(value = SessionPushAppApi::class, name = "PushApp"),
    JsonSubTypes.Type(value = SessionPushCodeApi::class, name = "PushCode"),
])
sealed class SessionApi {
    abstract val type: ApiSessionType
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}
