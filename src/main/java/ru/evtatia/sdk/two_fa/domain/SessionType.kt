package ru.evtatia.sdk.two_fa.domain

/**
 * Kind of a confirmation session. The names match those of the API's session types, which are mapped to and from
 * this enum by name.
 */
enum class SessionType {
    SMS,
    EMAIL,
    PHONE_CALL,
    PUSH_APP,
    PUSH_CODE,
}
