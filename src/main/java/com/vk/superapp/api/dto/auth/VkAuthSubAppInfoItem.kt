package com.vk.superapp.api.dto.auth

/**
 * @param name - приложение вк
 * @param title - пользовательское название приложения
 */
data class VkAuthSubAppInfoItem(
        val name: String,
        val title: String
) {
    /**
     * Empty companion object lets extension functions be attached to the type.
     */
    companion object
}
