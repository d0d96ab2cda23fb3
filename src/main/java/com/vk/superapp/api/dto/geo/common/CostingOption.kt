package com.vk.superapp.api.dto.geo.common

/**
 * Параметры конфигурации для построения маршрута
 *
 * Пример данных, передаваемых в `costing_options`:
 * ```
 *     "costing_options": {
 *       "auto": {
 *         "use_unpaved": 0.5
 *       }
 *   }
 * ```
 */
public sealed class CostingOption
