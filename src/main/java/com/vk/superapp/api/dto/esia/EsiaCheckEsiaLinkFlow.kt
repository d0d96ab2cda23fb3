package com.vk.superapp.api.dto.esia

/**
 * Why the state services account is checked: to verify the user's data or to log in with it.
 */
enum class EsiaCheckEsiaLinkFlow {
    VERIFY,
    LOGIN
}
