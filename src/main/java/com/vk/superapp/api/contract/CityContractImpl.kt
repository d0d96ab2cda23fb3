/*
 * Each call builds a new database API request, turns it into a Single and maps the response
 * through the one CityMapper the instance holds.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.CityMapper
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.generated.database.DatabaseApiFactory
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Single

/**
 * Searches the cities of a country through the database API.
 */
internal class CityContractImpl : CityApi {

    private val mapper = CityMapper()

    /**
     * The country id and the query go out unchanged as countryId and q.
     */
    override fun getCities(country: Int, query: String): Single<List<WebCity>> {
        return DatabaseApiFactory.createDatabaseApi()
            .getCities(countryId = country, q = query)
            .toRequest()
            .toSingle()
            .map(mapper::mapCities)
    }
}
