/*
 * Builds the profile's LoadContentSuccess by calling the notification summary and then the user
 * info repository, one after the other. A failed summary counts as no new notifications, and a
 * failed user info request yields null user info, so neither failure stops the result. The account
 * comes from AccountProvider, and the non-null assertion throws NullPointerException when it is
 * null.
 */
package ru.quasano.money.soltaNor.profile.impl

import account.AccountProvider
import app.profile.ActionProvider
import wallet.api.services.ProfileRepository
import app.notifications22.SoltaNorRepository
import api.result.Outcome
import ui.content.state.LoadState

class SoltaNorProfileInteractorImpl(
    private val repository: SoltaNorRepository,
    private val profileApiRepository: ProfileRepository,
    private val accountProvider: AccountProvider,
) : ActionProvider {

    override suspend fun fetchAction(): LoadState {
        val newNotificationOutcome = repository.getSummary()
        val isExistNewNotifications = when (newNotificationOutcome) {
            is Outcome.Success -> newNotificationOutcome.value.hasNewNotifications
            is Outcome.Failure -> false
        }

        val userInfoOutcome = profileApiRepository.getUserInfo()
        val userInfo = when (userInfoOutcome) {
            is Outcome.Failure -> null
            is Outcome.Success -> userInfoOutcome.value.userInfo
        }

        return LoadState.LoadContentSuccess(
            isExistNewNotifications = isExistNewNotifications,
            userInfo = userInfo,
            account = accountProvider.account!!
        )
    }
}
