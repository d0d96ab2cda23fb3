/*
 * Stores accounts saved on the device, keyed by UserId, with every call scoped to a Context. Reads
 * are synchronous lists or an Rx Single, and saves and removals return a Boolean. EMPTY is the
 * no-op implementation: it holds no users and returns false for every check and change.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

interface SavedUsersRepository {

    /**
     * One saved account. userId, firstName, exchangeToken, loggedIn and profileType are required,
     * while the name, contact and avatar fields may be null. As a data class, entries with equal
     * fields compare equal.
     */
    data class UserEntry(
        val userId: UserId,
        val firstName: String,
        val lastName: String?,
        val phone: String?,
        val email: String?,
        val avatar: String?,
        val exchangeToken: String,
        val loggedIn: Boolean,
        val profileType: AccountProfileType
    ) {
        /**
         * Shorter form that sets lastName, phone and email to null and keeps the remaining fields
         * as given.
         */
        constructor(
            userId: UserId,
            firstName: String,
            avatar: String?,
            exchangeToken: String,
            loggedIn: Boolean,
            profileType: AccountProfileType
        ) : this(
            userId = userId,
            firstName = firstName,
            lastName = null,
            phone = null,
            email = null,
            avatar = avatar,
            exchangeToken = exchangeToken,
            loggedIn = loggedIn,
            profileType = profileType
        )
    }

    fun containsUser(context: Context, userId: UserId): Boolean

    /**
     * fromCache is passed on to the implementation; EMPTY ignores it, as it does in observeUsers.
     */
    fun getUsers(context: Context, fromCache: Boolean): List<UserEntry>

    fun observeUsers(
        context: Context,
        fromCache: Boolean
    ): io.reactivex.rxjava3.core.Single<List<UserEntry>>

    /**
     * saveUser and removeUser both report a Boolean; EMPTY returns false for each.
     */
    fun saveUser(
        context: Context,
        userEntry: UserEntry
    ): Boolean

    fun removeUser(
        context: Context,
        userEntry: UserEntry
    ): Boolean

    companion object {
        /**
         * Answers every query without storage: containsUser is false, getUsers returns an empty
         * list, and observeUsers emits one empty list at once.
         */
        val EMPTY: SavedUsersRepository = object : SavedUsersRepository {
            override fun containsUser(context: Context, userId: UserId): Boolean {
                return false
            }

            override fun getUsers(
                context: Context,
                fromCache: Boolean
            ): List<UserEntry> {
                return emptyList()
            }

            override fun observeUsers(
                context: Context,
                fromCache: Boolean
            ): io.reactivex.rxjava3.core.Single<List<UserEntry>> {
                // Its observable is built with io.reactivex.rxjava3.core.Single.just(), the same as every other EMPTY result,
                // with no users in it.
                return io.reactivex.rxjava3.core.Single.just(emptyList())
            }

            override fun saveUser(context: Context, userEntry: UserEntry): Boolean {
                return false
            }

            override fun removeUser(context: Context, userEntry: UserEntry): Boolean {
                return false
            }
        }
    }
}
