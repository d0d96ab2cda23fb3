/*
 * Describes two name-based remote calls and builds each as an InternalApiMethodCall named by its
 * method string. Each call's parser reads the ApiResponse JSON envelope and keeps only its
 * response field. UtilsApiFactory's implementation delegates to the builders in UtilsApiDefaults,
 * which receive the name parts as given. The interface supplies null defaults, so a caller may
 * pass any subset of the three names.
 */
package com.vk.superapp.api.generated.utils

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

interface UtilsApi {
    /**
     * @param firstName User first name.
     * @param lastName User last name.
     * @param fullName User full name.
     */
    fun utilsGuessUserSex(
        firstName: String? = null,
        lastName: String? = null,
        fullName: String? = null
    ): ApiCall<UtilsGuessUserSexResponseDto>

    /**
     * @param firstName User first name.
     * @param lastName User last name.
     * @param fullName User full name.
     */
    fun utilsCheckUserName(
        firstName: String? = null,
        lastName: String? = null,
        fullName: String? = null
    ): ApiCall<BaseOkResponseDto>

    object UtilsApiDefaults {
        // Unwraps the ApiResponse envelope and returns only its response field, so a reply
        // without that field yields whatever Gson leaves there.
        private fun parseCheckUserName(it: JsonReader): BaseOkResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java,
                            BaseOkResponseDto::class.java).type).response
        }

        // Same unwrapping as parseCheckUserName, but typed for the sex-guess reply. The
        // parameterized TypeToken is what tells Gson the generic payload type, which the plain
        // ApiResponse class cannot carry at runtime.
        private fun parseGuessUserSex(it: JsonReader): UtilsGuessUserSexResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse<UtilsGuessUserSexResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java,
                            UtilsGuessUserSexResponseDto::class.java).type).response
        }

        // Only non-null names become params, so a call with all three null sends none of them,
        // while an empty string is still sent as an empty value. Params are added in the fixed
        // order first, last, full.
        fun buildCheckUserName(api: UtilsApi, firstName: String?, lastName: String?, fullName: String?): ApiCall<BaseOkResponseDto> {
            val apiCall = InternalApiMethodCall<BaseOkResponseDto>("utils.checkUserName", parser = { parseCheckUserName(it) }
            )
            if (firstName != null) {
                apiCall.addStringParam("first_name", firstName)
            }
            if (lastName != null) {
                apiCall.addStringParam("last_name", lastName)
            }
            if (fullName != null) {
                apiCall.addStringParam("full_name", fullName)
            }
            return apiCall
        }

        // Builds the same three optional params as buildCheckUserName; only the method name and
        // the parser differ.
        fun buildGuessUserSex(api: UtilsApi, firstName: String?, lastName: String?, fullName: String?): ApiCall<UtilsGuessUserSexResponseDto> {
            val apiCall = InternalApiMethodCall<UtilsGuessUserSexResponseDto>("utils.guessUserSex", parser = { parseGuessUserSex(it) }
            )
            if (firstName != null) {
                apiCall.addStringParam("first_name", firstName)
            }
            if (lastName != null) {
                apiCall.addStringParam("last_name", lastName)
            }
            if (fullName != null) {
                apiCall.addStringParam("full_name", fullName)
            }
            return apiCall
        }
    }
}
