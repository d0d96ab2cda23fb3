package ru.evtatia.sdk.auth.api.account.model

/**
 * Services an account can be registered in.
 */
enum class ServiceType {
    WALLET
}
