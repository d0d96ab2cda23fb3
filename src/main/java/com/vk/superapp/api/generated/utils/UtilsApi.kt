package com.vk.superapp.api.generated.utils

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse2
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Builds calls to the utils API methods; every name argument is optional and a null one is left
 * out of the request.
 */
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
        // Unwraps the ApiResponse2 envelope and returns only its response field, so a reply
        // without that field yields whatever Gson leaves there.
        private fun parseCheckUserName(it: com.google.gson.stream.JsonReader): BaseOkResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse2<BaseOkResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse2::class.java,
                            BaseOkResponseDto::class.java).type).response
        }

        private fun parseGuessUserSex(it: com.google.gson.stream.JsonReader): UtilsGuessUserSexResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse2<UtilsGuessUserSexResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse2::class.java,
                            UtilsGuessUserSexResponseDto::class.java).type).response
        }

        // The api argument is not read; only the three name values shape the request.
        fun buildCheckUserName(api: UtilsApi, firstName: String?, lastName: String?, fullName: String?): ApiCall<BaseOkResponseDto> {
            val apiCall = InternalApiMethodCall<BaseOkResponseDto>("utils.checkUserName", parser = { parseCheckUserName(it) }
            )
            // Each name is sent only when non-null, so an empty string is still sent while null
            // omits the parameter.
            if (firstName != null) {
                apiCall.addParam("first_name", firstName)
            }
            if (lastName != null) {
                apiCall.addParam("last_name", lastName)
            }
            if (fullName != null) {
                apiCall.addParam("full_name", fullName)
            }
            return apiCall
        }

        // Same parameter rules as buildCheckUserName, but for the guessUserSex method with its own
        // parser.
        fun buildGuessUserSex(api: UtilsApi, firstName: String?, lastName: String?, fullName: String?): ApiCall<UtilsGuessUserSexResponseDto> {
            val apiCall = InternalApiMethodCall<UtilsGuessUserSexResponseDto>("utils.guessUserSex", parser = { parseGuessUserSex(it) }
            )
            if (firstName != null) {
                apiCall.addParam("first_name", firstName)
            }
            if (lastName != null) {
                apiCall.addParam("last_name", lastName)
            }
            if (fullName != null) {
                apiCall.addParam("full_name", fullName)
            }
            return apiCall
        }
    }
}
