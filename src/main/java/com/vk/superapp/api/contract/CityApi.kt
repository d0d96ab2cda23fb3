package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.identity.WebCity
import io.reactivex.rxjava3.core.Single

/**
 * Интерфейс взаимодействия с VK API для городов
 */
interface CityApi {
    fun getCities(country: Int, query: String): Single<List<WebCity>>
}
