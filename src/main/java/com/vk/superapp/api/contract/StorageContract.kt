/*
 * Declares per-app key-value storage calls: paging through keys, reading the values of several
 * keys as JSON arrays, and setting one value.
 */
package com.vk.superapp.api.contract

import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray

interface StorageContract {
    fun getStorageKeys(
        appId: Long,
        offset: Int,
        count: Int,
    ): Observable<JSONArray>

    fun getStorageValues(keys: Array<String>, appId: Long): Observable<JSONArray>
    fun setStorageValue(key: String, value: String, appId: Long): Observable<Boolean>
}
