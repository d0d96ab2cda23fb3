package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.user.WebUserShortInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Read-only access to user lists. Paging is done with offset and count.
 */
interface WebUsersApi {
    /**
     * Returns a list of users.
     *
     * @param offset Offset;
     * @param count Count of requested users;
     */
    fun getUsers(offset: Int, count: Int): Observable<List<WebUserShortInfo>>
}
