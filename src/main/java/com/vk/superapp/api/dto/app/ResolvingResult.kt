/*
 * Bundles a resolved mini app with its embedded URL and group id.
 */
package com.vk.superapp.api.dto.app

data class ResolvingResult(
    val app: WebApiApplication,
    val embeddedUrl: WebAppEmbeddedUrl,
    val groupId: Long
)
