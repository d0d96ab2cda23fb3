/*
 * Declares database.getCities and builds its call: the builder attaches a parser that unwraps the
 * ApiResponse envelope into DatabaseGetCitiesResponseDto, then adds each non-null filter and
 * paging argument, so omitted ones send no key.
 */
package com.vk.superapp.api.generated.database

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * API: database
 * Total methods: 1
 */
interface DatabaseApi {
    /**
     * All six arguments default to null, so getCities() with none produces a call with no
     * parameters.
     */
    fun getCities(countryId: Int? = null, regionId: Int? = null, q: String? = null, needAll: Boolean? = null, offset: Int? = null, count: Int? = null): ApiCall<DatabaseGetCitiesResponseDto>

    object DatabaseApiCalls {
        @JvmStatic
        fun buildGetCitiesCall(databaseApi: DatabaseApi, countryId: Int?, regionId: Int?, q: String?, needAll: Boolean?, offset: Int?, count: Int?): ApiCall<DatabaseGetCitiesResponseDto> {
            val call = InternalApiMethodCall<DatabaseGetCitiesResponseDto>("database.getCities")
            { parseGetCitiesResponse(it) }
            // The numeric arguments go through addIntParam with extra limits, 0 here and for
            // region_id and offset, 0 and 1000 for count; q and needAll carry none.
            countryId?.let { call.addIntParam("country_id", it, 0) }
            regionId?.let { call.addIntParam("region_id", it, 0) }
            q?.let { call.addStringParam("q", it) }
            needAll?.let { call.addBooleanParam("need_all", it) }
            offset?.let { call.addIntParam("offset", it, 0) }
            // Example: getCities(q = "a", count = 50) adds q and count only; a null count skips
            // the entry, limits included.
            count?.let { call.addIntParam("count", it, 0, 1000) }
            return call
        }

        // The response is wrapped in ApiResponse and unwrapped to the DTO with an unchecked cast
        // that relies on the TypeToken.
        private fun parseGetCitiesResponse(it: JsonReader): DatabaseGetCitiesResponseDto {
            val response = GsonHolder.gson.fromJson<ApiResponse<DatabaseGetCitiesResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java, DatabaseGetCitiesResponseDto::class.java).type
            )
            return response.response
        }

    }
}
