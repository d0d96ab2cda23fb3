/*
 * Builds unexecuted calls for storage.get, storage.getKeys and storage.set. Each public builder
 * creates an InternalApiMethodCall named after the remote method, with one of three private parse
 * functions as its lambda. It then adds each non-null argument as a typed parameter and returns
 * the call. get and getKeys decode lists, so their parsers pass a nested parameterized type to
 * Gson; set decodes a plain ok object. Only set's key is mandatory, and every other argument is
 * added only when it is non-null.
 */
package com.vk.superapp.api.generated.storage

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.storage.dto.StorageValueDto
import com.vk.common.api.generated.ApiCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

interface StorageApi {
    /**
     * @param key - Variable name. Must be 100 characters or less.
     * @param value - Variable value.
     * @param userId - User ID.
     * @param appId - Application ID.
     */
    fun set(
        key: String,
        value: String?,
        userId: UserId?,
        appId: Int?
    ): ApiCall<BaseOkResponseDto>

    /**
     * @param key - Variable name.
     * @param keys - Variable names.
     * @param userId - User ID.
     * @param appId - Application ID.
     */
    fun get(
        key: String?,
        keys: List<String>?,
        userId: UserId?,
        appId: Int?
    ): ApiCall<List<StorageValueDto>>

    /**
     * @param userId - User ID.
     * @param appId - Application ID.
     * @param offset - Offset necessary to return a certain subset of variables.
     * @param count - Number of variable names to return.
     */
    fun getKeys(
        userId: UserId?,
        appId: Int?,
        offset: Int?,
        count: Int?
    ): ApiCall<List<String>>

    object StorageRequests {
        // Needs a nested parameterized type, ApiResponse of List of StorageValueDto, because
        // erased generics would make Gson return untyped maps.
        private fun parseStorageValues(it: JsonReader): List<StorageValueDto> {
            return GsonHolder.gson.fromJson<ApiResponse<List<StorageValueDto>>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, TypeToken.getParameterized(List::class.java, StorageValueDto::class.java).type).type).response
        }

        // Same nesting as parseStorageValues, but with String elements, giving a typed List of key
        // names.
        private fun parseKeys(it: JsonReader): List<String> {
            return GsonHolder.gson.fromJson<ApiResponse<List<String>>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, TypeToken.getParameterized(List::class.java, String::class.java).type).type).response
        }

        // A single-level parameterized type is enough here because the payload is not itself
        // generic.
        private fun parseOk(it: JsonReader): BaseOkResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type).response
        }

        // Neither key nor keys is required here. Whichever are non-null are both sent, and if both
        // are null the call goes out with only the optional ids.
        fun get(
            api: StorageApi,
            key: String?,
            keys: List<String>?,
            userId: UserId?,
            appId: Int?
        ): ApiCall<List<StorageValueDto>> {
            val _internal_api_call_instance_ = InternalApiMethodCall("storage.get") {
                parseStorageValues(it)
            }
            if (key != null) {
                // The 100-character limit given for keys in set's documentation is passed along
                // here too.
                _internal_api_call_instance_.addStringParam("key", key, maxLength = 100)
            }
            if (keys != null) {
                // The list is handed over as a list parameter, not as JSON text; the encoding is
                // left to addListParam.
                _internal_api_call_instance_.addListParam("keys", keys)
            }
            if (userId != null) {
                _internal_api_call_instance_.addUserIdParam("user_id", userId, 0L)
            }
            if (appId != null) {
                _internal_api_call_instance_.addIntParam("app_id", appId, 0)
            }
            return _internal_api_call_instance_
        }

        // All four arguments are optional; a null one leaves that parameter off instead of sending
        // a zero.
        fun getKeys(
            api: StorageApi,
            userId: UserId?,
            appId: Int?,
            offset: Int?,
            count: Int?
        ): ApiCall<List<String>> {
            val _internal_api_call_instance_ = InternalApiMethodCall("storage.getKeys") {
                parseKeys(it)
            }
            // userId is added through the UserId-specific method, which handles this parameter as
            // it does in get.
            if (userId != null) {
                _internal_api_call_instance_.addUserIdParam("user_id", userId, 0L)
            }
            if (appId != null) {
                _internal_api_call_instance_.addIntParam("app_id", appId, 0)
            }
            if (offset != null) {
                _internal_api_call_instance_.addIntParam("offset", offset, 0)
            }
            if (count != null) {
                // count is the only parameter here passed with a second figure, 1000, next to the
                // 0.
                _internal_api_call_instance_.addIntParam("count", count, 0, 1000)
            }
            return _internal_api_call_instance_
        }

        fun set(
            api: StorageApi,
            key: String,
            value: String?,
            userId: UserId?,
            appId: Int?
        ): ApiCall<BaseOkResponseDto> {
            val _internal_api_call_instance_ = InternalApiMethodCall("storage.set") {
                parseOk(it)
            }
            // Unlike in get, key is unconditional on this path, because the signature makes it
            // non-null.
            _internal_api_call_instance_.addStringParam("key", key, maxLength = 100)
            // A null value leaves the value parameter off, so the request carries only key and any
            // ids given.
            if (value != null) {
                _internal_api_call_instance_.addStringParam("value", value)
            }
            if (userId != null) {
                _internal_api_call_instance_.addUserIdParam("user_id", userId, 0L)
            }
            if (appId != null) {
                _internal_api_call_instance_.addIntParam("app_id", appId, 0)
            }
            return _internal_api_call_instance_
        }
    }
}
