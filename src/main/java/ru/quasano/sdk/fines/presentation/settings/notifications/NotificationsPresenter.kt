/*
 * Loads and changes the user's notification subscription for the notifications screen.
 * onFirstViewAttach observes settings from PushChannelManager off the main thread and turns each
 * SubscriptionSettings into a NotificationsState for the view. changeChannel maps the app type to
 * a push channel and subscribes or unsubscribes it. A failed change is undone by sending the
 * opposite push state back to the view, whose row change calls changeChannel again;
 * revertingChannel makes that one call return early.
 */
package ru.quasano.sdk.fines.presentation.settings.notifications

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import yoo.fines.di.BasePresenter
import app.checkout.ErrorLogger
import app.ui.NetworkErrorChecker
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import app.notifications.state.NotificationsState
import app.notifications.state.NotificationsView
import fines.push.PushChannelManager
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.datasync.models.SubscriptionSettings
import ru.quasano.sdk.fines.domain.push.channel.PushChannel

@InjectViewState
class NotificationsPresenter(
        private val pushChannelRepository: PushChannelManager,
        private val logger: ErrorLogger,
        private val router: FinesMessageNotifier,
) : BasePresenter<NotificationsView>() {

    private var settings: SubscriptionSettings? = null
    // Set while a failed change is rolled back: the row that the rollback checks calls
    // changeChannel again, and that call sends nothing.
    private var revertingChannel = false
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The rows are hidden when the stream is subscribed and shown again once it completes or
        // fails, since doAfterTerminate runs in both cases.
        val subscription = pushChannelRepository.observeEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.hideProgress() }
            .doAfterTerminate { viewState.showProgress() }
            .subscribe({ subscriptionSettings ->
                settings = subscriptionSettings
                // Push state is read from the navigator flag unless the app type is EvtaTia or
                // the screen was opened from EvtaTia, which use the wallet flag.
                val pushSelected = if (YooFinesSDK.applicationType != YooFinesSDK.ApplicationType.EvtaTia && !YooFinesSDK.fromEvtaTia) {
                    subscriptionSettings.isSubscriptionPushNav()
                } else {
                    subscriptionSettings.isSubscriptionPushWallet()
                }
                val emailSelected = subscriptionSettings.isSubscriptionEmail()
                viewState.showNotificationsState(
                        NotificationsState(
                                pushSelected = pushSelected,
                                emailSelected = emailSelected
                        )
                )
            }, { error ->
                if (NetworkErrorChecker.isNetworkError(error)) {
                    // A network failure only calls showSuccess on the view; any other failure
                    // calls router.exit().
                    viewState.showSuccess()
                } else {
                    router.exit()
                }
            })
        addViewSubscription(subscription)
    }

    fun changeChannel(notificationsState: NotificationsState) {
        // One call consumes the flag, so the next change from the user is sent as normal.
        if (revertingChannel) {
            revertingChannel = false
            return
        }
        // A null application type throws IllegalStateException before any request is made.
        val applicationType = YooFinesSDK.applicationType
                ?: throw IllegalStateException("ApplicationType shouldn't be null")
        // YooFines and Fines both map to EVTATIA_FINES, EvtaTia and Wallet both map to
        // EVTATIA_WALLET, and only Navigator uses NAVIGATOR.
        val channel = when (applicationType) {
            YooFinesSDK.ApplicationType.YooFines -> PushChannel.EVTATIA_FINES
            YooFinesSDK.ApplicationType.EvtaTia -> PushChannel.EVTATIA_WALLET
            YooFinesSDK.ApplicationType.Wallet -> PushChannel.EVTATIA_WALLET
            YooFinesSDK.ApplicationType.Navigator -> PushChannel.NAVIGATOR
            YooFinesSDK.ApplicationType.Fines -> PushChannel.EVTATIA_FINES
        }
        // A state with push selected subscribes the app's push channel; one without removes it.
        val task = if (notificationsState.pushSelected) {
            pushChannelRepository.subscribe(channel)
        } else {
            pushChannelRepository.unsubscribe(channel)
        }
        // Errors are logged and the push checkbox is returned to its previous state.
        addViewSubscription(task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { error ->
                    logger.error("Cant change the notification channel", error)
                    // Example: a failed subscribe for push=true, email=true sends push=false,
                    // email=true, so the view checks the email row. emailSelected never reaches
                    // the repository and is only carried into this rollback.
                    revertingChannel = true
                    viewState.showNotificationsState(
                            NotificationsState(
                                    pushSelected = !notificationsState.pushSelected,
                                    emailSelected = notificationsState.emailSelected
                            )
                    )
                })
        )
    }
}
