/*
 * Supplies the notification-history feature: an interactor wrapping the notifications repository,
 * and a view model named SoltaNorHistoryFeature. The view model's setup passes
 * NotificationsLoadResult.Loading and asks the interactor for notifications, and its reducer is a
 * SoltaNorReducer built over the same interactor.
 */
package ru.quasano.money.soltaNor.di

import androidx.lifecycle.ViewModel
import analytics4.AnalyticsListener
import app.notifications.NotificationsAction
import app.notifications.NotificationsLoadResult
import app.notifications.NotificationsMessage
import soltanor.SoltaNorReducer
import soltanor.SoltaNorRepository
import ru.quasano.money.soltaNor.history.impl.SoltaNorBusinessLogic
import ru.quasano.money.soltaNor.history.impl.SoltaNorInteractorImpl
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f

class SoltaNorHistoryModule {

    /**
     * Takes the repository from the notifications22 package and returns it wrapped in
     * SoltaNorInteractorImpl, typed as the soltanor SoltaNorRepository that the view model method
     * expects.
     */
    fun provideInteractor(repository: app.notifications22.SoltaNorRepository): SoltaNorRepository {
        return SoltaNorInteractorImpl(repository)
    }

    fun provideSoltaNorViewModel(
        interactor: SoltaNorRepository,
        analyticsSender: AnalyticsListener,
    ): ViewModel {

        return e<NotificationsLoadResult, NotificationsAction, NotificationsMessage>(
            "SoltaNorHistoryFeature",
            {
                // starts loading the notifications, so the state that their answer meets takes it
                f.a(NotificationsLoadResult.Loading) {
                    f {
                        this@e.b().invoke(c())
                    }
                    f {
                        interactor.getNotifications()
                    }
                }
            },
            {
                // The reducer gets the analytics sender plus business logic built from the same
                // interactor used for loading.
                SoltaNorReducer(
                    analyticsSender,
                    SoltaNorBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            },
        )
    }

    companion object
}
