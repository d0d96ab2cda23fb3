package ru.evtatia.sdk.two_fa.api

/**
 * The process a second factor confirms: a login, a registration or a password recovery, the processes of the auth
 * service that may require it.
 */
enum class ProcessType {
    LOGIN,
    REGISTRATION,
    PASSWORD_RECOVERY,
}
