/*
 * Pairs each registration flow type with a fixed lowercase string value.
 */
package com.vk.superapp.api.analytics

enum class RegistrationStatFlowType(val value: String) {
    AUTH_LK("auth_lk"),
    AUTH_SUB_APP("auth_subapp"),
    AUTH_WITHOUT_PASSWORD("auth_without_password"),
    AUTH_OLD("auth_old")
}
