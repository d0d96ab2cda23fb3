/*
 * Pairs an access token with a map of string parameters.
 */
package com.vk.superapp.core.api.models

data class WebAuthAnswer(
    val accessToken: String,
    val allParams: Map<String, String>
)
