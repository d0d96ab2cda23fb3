package com.vk.superapp.core.perf

/**
 * Информация о производительности приложения.
 *
 * @param appId           идентификатор приложения.
 * @param trackCode       код трекинга открытия приложения.
 * @param fromCache       признак того, что содержимое приложения было взято из кэша.
 */
internal data class AppPerfInfo(
    val appId: Long,
    val trackCode: String?,
    val fromCache: Boolean
)
