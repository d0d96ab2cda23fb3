package ru.quasano.money.soltaNor.di

import account.AccountProvider
import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import app.notifications22.SoltaNorRepository
import wallet.api.services.ProfileRepository
import app.profile.ActionProvider
import app.profile.ProfileAnalyticsReducer
import ui.content.state.ContentState
import ui.content.state.EmptyState
import ui.content.state.LoadState
import ru.quasano.money.soltaNor.profile.impl.SoltaNorProfileBusinessLogic
import ru.quasano.money.soltaNor.profile.impl.SoltaNorProfileInteractorImpl
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * DI module for creating components required for showing the push feed with notifications on the profile screen.
 */
class SoltaNorProfileModule {

    /**
     * Returns the interactor behind ActionProvider, which provideSoltaNorProfileViewModel takes.
     */
    fun createInteractor(
        repository: SoltaNorRepository,
        profileApiRepository: ProfileRepository,
        accountProvider: AccountProvider,
    ): ActionProvider = SoltaNorProfileInteractorImpl(
        repository = repository,
        profileApiRepository = profileApiRepository,
        accountProvider = accountProvider,
    )

    /**
     * The state machine is keyed "SoltaNorProfile"; analytics wraps the business logic so actions
     * are logged before they are handled.
     */
    fun provideSoltaNorProfileViewModel(
        interactor: ActionProvider,
        analyticsSender: AnalyticsListener,
        accountProvider: AccountProvider,
    ): ViewModel = e<ContentState, LoadState, EmptyState>(
        "SoltaNorProfile",
        initial@{
            // The feed starts hidden and the unread flag stays null until the interactor reports
            // it, with the account read once at creation.
            f_2.c.a(
                ContentState.Content(
                    isExistNewNotifications = false,
                    userInfo = null,
                    account = accountProvider.account!!,
                ),
            ) {
                // the initial state is shown right away
                f { this@initial.b().invoke(c()) }
            }
        },
        {
            ProfileAnalyticsReducer(
                analyticsSender,
                SoltaNorProfileBusinessLogic(b(), a(), c(), interactor),
            )
        },
    )

    companion object
}
