/*
 * Maps a database cities response to WebCity models, one per item in order, turning a missing area
 * or region into an empty string.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto
import com.vk.superapp.api.dto.identity.WebCity

class CityMapper {
    fun mapCities(
        generated: DatabaseGetCitiesResponseDto
    ): List<WebCity> = generated.items.map {
        // Arguments are positional: id, title, area, region, then true only when important is
        // BaseBoolIntDto.YES.
        WebCity(
            it.id,
            it.title,
            it.area.orEmpty(),
            it.region.orEmpty(),
            it.important == BaseBoolIntDto.YES
        )
    }
}
