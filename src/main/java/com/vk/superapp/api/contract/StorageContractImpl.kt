/*
 * Implements StorageContract over the generated storage API. getStorageKeys and getStorageValues
 * parse the raw JSON answer and return its response array, while setStorageValue uses the typed
 * request and maps an OK answer to true. Every app id is passed through toInt.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.generated.storage.StorageApiFactory
import com.vk.superapp.api.internal.extensions.toJsonRequest
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray

internal class StorageContractImpl : StorageContract {
    
    override fun getStorageKeys(
        appId: Long,
        offset: Int,
        count: Int,
    ): Observable<JSONArray> {
        // getJSONArray throws a JSONException when the answer has no response array, and that
        // exception ends the stream with an error.
        return StorageApiFactory.create().getKeys(
            null,
            appId.toInt(),
            offset,
            count,
        ).toJsonRequest()
            .toObservable()
            .map { storageArray ->
                storageArray.getJSONArray("response")
            }
    }

    override fun getStorageValues(keys: Array<String>, appId: Long): Observable<JSONArray> {
        // keys is copied into a List for the generated call; an empty array sends an empty list.
        return StorageApiFactory.create().get(
            null,
            keys.toList(),
            null,
            appId.toInt(),
        ).toJsonRequest()
            .toObservable()
            .map { storageArray ->
                storageArray.getJSONArray("response")
            }
    }

    override fun setStorageValue(key: String, value: String, appId: Long): Observable<Boolean> {
        // Any answer other than BaseOkResponseDto.OK maps to false rather than to an error.
        return StorageApiFactory.create().set(
            key,
            value,
            null,
            appId.toInt(),
        ).toRequest()
            .toObservable()
            .map { response ->
                response == BaseOkResponseDto.OK
            }
    }
}
