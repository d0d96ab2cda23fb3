package com.vk.superapp.api.internal.requests.app

/**
 * The server's answer to AppApi.suggestAction for a page of a mini app: whether the user should be
 * offered to add the app's action for it.
 */
data class AddActionSuggestion(
    val needToShow: Boolean
)
