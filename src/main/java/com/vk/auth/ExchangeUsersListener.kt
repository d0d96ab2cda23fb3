/*
 * Adapts a lambda into a named function object over saved user entries, forwarding each list
 * unchanged.
 */
package com.vk.auth

import com.vk.auth.main.SavedUsersRepository

private class ExchangeUsersListener(
    val onExchangeUsers: (List<SavedUsersRepository.UserEntry>) -> Unit,
) : (List<SavedUsersRepository.UserEntry>) -> Unit {
    override fun invoke(exchangeUsers: List<SavedUsersRepository.UserEntry>) {
        onExchangeUsers(exchangeUsers)
    }
}
