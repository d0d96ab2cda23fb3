package com.vk.superapp.api.dto.app

/**
 * An extra app field apps.get can be asked to return; the value is the name sent in `app_fields`.
 */
enum class AppFields(val value: String)
