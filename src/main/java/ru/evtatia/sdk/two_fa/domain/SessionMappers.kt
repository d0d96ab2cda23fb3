/*
 * Converts the generated API models for auth contexts and sessions into the SDK's domain types.
 * Response wrappers unwrap to their inner context or session. A session is then sent, by its
 * concrete API subtype, to one per-kind mapper. Every enum crosses over by constant name through
 * valueOf, while time and numeric fields pass through unchanged.
 */
package ru.evtatia.sdk.two_fa.domain

import ru.evtatia.sdk.authenticator_mobile_api_specification.model.AuthContext
import ru.evtatia.sdk.two_fa.domain.AuthContext as AuthContext2
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.AvailableSessionOption
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.GetAuthContextApiResponse
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.SessionApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.SessionApiDefaultType
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.SessionEmailApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.SessionPhoneCallApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.SessionPushAppApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.SessionPushCodeApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.SessionSmsApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.StartAuthSessionApiResponse

/**
 * Builds the domain AuthContext. The status and each available option are mapped by enum name. A
 * null activeSession stays null instead of failing, and an empty options list yields an empty
 * list.
 */
fun AuthContext.toAuthContext(): AuthContext2 {
    return AuthContext2(
        authStatus = AuthStatus.valueOf(authStatus.name),
        availableSessionOptions = availableSessionOptions.map { it.toSessionType() },
        activeSession = activeSession?.toSession()
    )
}

/**
 * Unwraps the response's context and delegates to the mapper above.
 */
fun GetAuthContextApiResponse.toAuthContext() = context.toAuthContext()

/**
 * The when has no else branch, so it must list each SessionApi subtype. Adding a new subtype stops
 * this from compiling until a branch is added.
 */
fun SessionApi.toSession(): SessionInfo {
    return when (this) {
        is SessionApiDefaultType -> toSessionDefault()
        is SessionEmailApi -> toSessionEmail()
        is SessionPhoneCallApi -> toSessionPhoneCall()
        is SessionPushAppApi -> toSessionPushApp()
        is SessionPushCodeApi -> toSessionPushCode()
        is SessionSmsApi -> toSessionSms()
    }
}

/**
 * Started-session responses reuse the same dispatch, so callers get the SessionInfo variant that
 * matches the server's subtype.
 */
fun StartAuthSessionApiResponse.toStartedSession(): SessionInfo = session.toSession()

/**
 * valueOf matches by constant name: an API constant named X becomes SessionType.X. A name the
 * domain enum lacks makes valueOf throw IllegalArgumentException, and the same holds for every
 * mapper below.
 */
fun SessionApiDefaultType.toSessionDefault() = SessionDefaultType(
    type = SessionType.valueOf(type.name),
    validUntil = validUntil,
    nextAvailableFrom = nextAvailableFrom
)

/**
 * Email, codeLength and attemptsLeft pass through as given, with no range check.
 */
fun SessionEmailApi.toSessionEmail() = SessionEmail(
    type = SessionType.valueOf(type.name),
    validUntil = validUntil,
    nextAvailableFrom = nextAvailableFrom,
    email = email,
    codeLength = codeLength,
    attemptsLeft = attemptsLeft
)

fun SessionPhoneCallApi.toSessionPhoneCall() = SessionPhoneCall(
    type = SessionType.valueOf(type.name),
    validUntil = validUntil,
    nextAvailableFrom = nextAvailableFrom,
    phone = phone,
    codeLength = codeLength,
    attemptsLeft = attemptsLeft
)

fun SessionPushAppApi.toSessionPushApp() = SessionPushApp(
    type = SessionType.valueOf(type.name),
    validUntil = validUntil,
    nextAvailableFrom = nextAvailableFrom
)

fun SessionPushCodeApi.toSessionPushCode() = SessionPushCode(
    type = SessionType.valueOf(type.name),
    validUntil = validUntil,
    nextAvailableFrom = nextAvailableFrom,
    codeLength = codeLength,
    attemptsLeft = attemptsLeft
)

fun SessionSmsApi.toSessionSms() = SessionSms(
    type = SessionType.valueOf(type.name),
    validUntil = validUntil,
    nextAvailableFrom = nextAvailableFrom,
    phone = phone,
    codeLength = codeLength,
    attemptsLeft = attemptsLeft
)

/**
 * Keeps only the option's type, matched by constant name as in the mappers above.
 */
fun AvailableSessionOption.toSessionType(): SessionType {
    return SessionType.valueOf(type.name)
}
