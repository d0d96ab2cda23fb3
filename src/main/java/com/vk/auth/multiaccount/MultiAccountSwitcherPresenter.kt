/*
 * Runs the multi-account switcher's logic between its view and the account and session layer. It
 * keeps one state object built from the repository's users and pushes it to the view only when it
 * changes. Account switches and logouts run as Rx streams that turn the loading flag on when
 * subscribed and off when they end. attachView must come before any state change, since
 * updateState writes to the lateinit view. All subscriptions share one CompositeDisposable, which
 * detachView disposes.
 */
package com.vk.auth.multiaccount

import com.vk.auth.multiaccount.MultiAccountSwitcherContract.StateLoading
import com.vk.core.extensions.addTo
import com.vk.core.extensions.subscribeSafe
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class MultiAccountSwitcherPresenter(
    private val repository: MultiAccountRepository,
    private val router: MultiAccountAuthHelper,
    private val sessionRepository: SessionRepository
) {
    private lateinit var view: MultiAccountSwitcherViewContract
    private val disposables = CompositeDisposable()

    /**
     * Seeded from repository.users at construction, so attachView can show a filled list before
     * usersObservable emits anything.
     */
    private var state: MultiAccountSwitcherState = MultiAccountSwitcherState.create(repository.users)

    private fun updateState(newState: MultiAccountSwitcherState) {
        // Equality check drops redundant pushes; for example, setNotLoading while already
        // NOT_LOADING never reaches the view.
        if (state != newState) {
            state = newState
            view.setState(state)
        }
    }

    private fun setLoading(blocking: Boolean) {
        val loading = if (blocking) StateLoading.BLOCKING_LOADING else StateLoading.LOADING
        updateState(state.copy(loading = loading))
    }

    private fun setNotLoading() {
        updateState(state.copy(loading = StateLoading.NOT_LOADING))
    }

    // Shows the loading state while the source is subscribed
    private fun <T : Any> Observable<T>.withLoading(blocking: Boolean): Observable<T> {
        // doFinally also runs on error and on dispose, so the loading flag is cleared however the
        // stream ends.
        return doOnSubscribe { setLoading(blocking) }.doFinally { setNotLoading() }
    }

    fun switchToUser(user: MultiAccountUser) {
        // A user with no matching active session is ignored without any loading state.
        val session = sessionRepository.getActiveSessions().find { it.profile.userId == user.data.userId } ?: return
        // Picking the account whose session is already first active does nothing, so there is no
        // re-authorization and no spinner flicker.
        if (session == sessionRepository.getFirstActiveSession()) return
        router.authorizeSession(session)
            .withLoading(blocking = false)
            .subscribeSafe { }
            .addTo(disposables)
    }

    fun logoutAllAccounts() {
        router.openMultiAccountScreen(repository.users.map { it.data.userId })
    }

    /**
     * Opens the auth screen to add one more account; the accounts already in the switcher go with it.
     */
    fun addAccount() {
        router.openMultiAccountScreen(repository.users.map { it.data.userId })
    }

    fun attachView(view: MultiAccountSwitcherViewContract) {
        this.view = view
        // Pushed directly because updateState only notifies on a change and this first state
        // equals the current one.
        this.view.setState(state)
        repository.usersObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSafe { users ->
                updateState(MultiAccountSwitcherState.create(users))
            }.addTo(disposables)
    }

    fun detachView() {
        disposables.dispose()
    }

    fun logout(userId: UserId) {
        // withLoading sits after observeOn, so doFinally clears loading on the main thread when
        // the io-thread logout finishes.
        Observable.fromCallable { logoutUser(userId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withLoading(blocking = true)
            .subscribeSafe {
                // Asks the repository to reload its users once the logout call has returned.
                repository.refresh()
            }.addTo(disposables)
    }

    private fun logoutUser(userId: UserId) {
        SuperappBridges.auth.logout(reason = LogoutReason.MULTIACCOUNT_LOGOUT, userId = userId)
    }
}
