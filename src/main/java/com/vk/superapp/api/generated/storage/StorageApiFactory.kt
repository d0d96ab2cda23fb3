/*
 * Provides a StorageApi by returning a new anonymous object on each create call. That object keeps
 * no state. Each of its three methods forwards its arguments in the same order to the builder of
 * the same name in StorageApi.StorageRequests, adding itself as the api argument. The result is an
 * unexecuted ApiCall whose parameters depend on which arguments were non-null.
 */
package com.vk.superapp.api.generated.storage

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.storage.dto.StorageValueDto
import com.vk.common.api.generated.ApiCall
import com.vk.dto.common.id.UserId

object StorageApiFactory {
    fun create(): StorageApi {
        return object : StorageApi {
            override fun set(
                key: String,
                value: String?,
                userId: UserId?,
                appId: Int?
            ): ApiCall<BaseOkResponseDto> {
                            // key is passed through as non-null, so the builder always sends it;
                            // the other arguments may be null.
                            return StorageApi.StorageRequests.set(this, key, value, userId, appId)
                        }

            override fun get(
                key: String?,
                keys: List<String>?,
                userId: UserId?,
                appId: Int?
            ): ApiCall<List<StorageValueDto>> {
                            // key and keys are forwarded together unchanged, and the builder
                            // decides which of them appear on the request.
                            return StorageApi.StorageRequests.get(this, key, keys, userId, appId)
                        }

            override fun getKeys(
                userId: UserId?,
                appId: Int?,
                offset: Int?,
                count: Int?
            ): ApiCall<List<String>> {
                            // The argument order matches the builder's (userId, appId, offset,
                            // count), so no reordering happens here.
                            return StorageApi.StorageRequests.getKeys(this, userId, appId, offset, count)
                        }
        }
    }
}
