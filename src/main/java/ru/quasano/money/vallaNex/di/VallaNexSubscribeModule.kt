/*
 * Builds the parts of the subscribe feature. createInteractor makes a notification status source
 * backed by the platform notification manager for the given context. createViewModel takes that
 * source and an analytics listener and returns a RuntimeViewModel that starts in
 * DialogState.Content and hands its logic to VallaNexSubscribeBusinessLogic.
 */
package ru.quasano.money.vallaNex.di

import analytics4.AnalyticsListener
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.vallanex.feature.AdsNotificationStatusSource
import app.vallanex.feature.AnalyticsTrackingReducer
import app.vallanex.feature.NotificationAdsStatusSource
import notifications2.DialogState
import ru.quasano.money.vallaNex.subscribe.impl.VallaNexSubscribeBusinessLogic
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class VallaNexSubscribeModule {

    /**
     * Each call builds a new source, and nothing here caches it.
     */
    fun createInteractor(context: Context): AdsNotificationStatusSource =
        NotificationAdsStatusSource(
            notificationManager = NotificationManagerCompat.from(context)
        )

    fun createViewModel(
        interactor: AdsNotificationStatusSource,
        analyticsSender: AnalyticsListener,
    ): ViewModel {
        // The reducer is wrapped so analytics see each transition before
        // VallaNexSubscribeBusinessLogic handles it; the state, effect and source it receives
        // come from the runtime's businessLogic scope.
        return RuntimeViewModel(
            featureName = "vallaNexSubscribe",
            initial = { Reducer(DialogState.Content()) { input { showState(state) } } },
            logic = {
                AnalyticsTrackingReducer(
                    analyticsSender = analyticsSender,
                    businessLogic = VallaNexSubscribeBusinessLogic(
                        showState = showState,
                        showEffect = showEffect,
                        source = source,
                        interactor = interactor
                    )
                )
            }
        )
    }

    companion object {

    }
}
