/*
 * Creates stateless DatabaseApi objects whose single getCities override forwards all six
 * arguments, unchanged and in order, to DatabaseApiCalls.buildGetCitiesCall with itself as the
 * first argument.
 */
package com.vk.superapp.api.generated.database

import com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto
import com.vk.common.api.generated.ApiCall

/**
 * Factory for creating database API instances
 */
object DatabaseApiFactory {
    @JvmStatic
    fun createDatabaseApi(): DatabaseApi {
        return object : DatabaseApi {
            override fun getCities(countryId: Int?, regionId: Int?, q: String?, needAll: Boolean?, offset: Int?, count: Int?): ApiCall<DatabaseGetCitiesResponseDto> = DatabaseApi.DatabaseApiCalls.buildGetCitiesCall(this, countryId, regionId, q, needAll, offset, count)

        }
    }
}
