package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto
import com.vk.superapp.api.dto.identity.WebCity

class CityMapper {
    fun mapCities(
        generated: DatabaseGetCitiesResponseDto
    ): List<WebCity> = generated.getItems().map {
        WebCity(
            id = it.getId(),
            title = it.getTitle(),
            area = it.getArea().orEmpty(),
            region = it.getRegion().orEmpty(),
            important = it.getImportant() == BaseBoolIntDto.YES
        )
    }
}
