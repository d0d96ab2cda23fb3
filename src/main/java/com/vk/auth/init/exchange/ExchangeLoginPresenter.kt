/*
 * Loads the saved accounts for the exchange login carousel and handles the screen's actions. Users
 * are read from the repository on the io scheduler and delivered on the main thread. Accounts in
 * hiddenUsers are dropped, and the rest become UserItem values for the base onUsersLoaded. Login
 * and another-account login both open the login and password screen, but only login records a
 * click stat and a flow type first. Sign-up records the funnel start and marks the sign-up data as
 * coming from this screen. Policy and terms links open through the superapp links bridge.
 */
package com.vk.auth.init.exchange

import android.os.Bundle
import com.vk.auth.init.carousel.BaseCarouselPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SavedUsersRepository.UserEntry
import com.vk.auth.terms.TermsPresenter
import androidx.core.net.toUri
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.analytics.AnalyticsParams
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * hiddenUsers defaults to empty, so every saved account is shown unless ids are passed.
 */
open class ExchangeLoginPresenter(
    savedState: Bundle?,
    private val hiddenUsers: List<UserId> = emptyList()
) : BaseCarouselPresenter<ExchangeLoginView>(savedState), TermsPresenter {

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.EXCHANGE_LOGIN
    private var initialLoad: Boolean = true

    override fun loadUsers(fromCache: Boolean) {
        val disp = savedUsersRepository
            .observeUsers(appContext, fromCache)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { users -> onSavedUsersLoaded(users) }
        // Registered with the base disposables so the subscription is tied to the presenter's
        // lifetime.
        addDisposable(disp)
    }

    /**
     * The user at position is removed from the saved users and the carousel reloads, selecting the
     * entry that takes its place; with more than one user the view shows index 0 until then.
     */
    override fun removeUser(userItems: List<UserItem>, position: Int) {
        val user = userItems[position]
        selectedUserId = user.userId
        savedUsersRepository.removeUser(
            appContext,
            UserEntry(user.userId, user.firstName, user.lastName, user.phone, user.email, user.avatar, user.exchangeToken, false, user.profileType)
        )
        // The reload delivers its result later on the main thread, so the view update below still
        // works on the old list.
        loadUsers()
        // With three users the view gets the old three-item list at index 0 until the reload
        // arrives; with one user nothing is updated here.
        if (userItems.size > 1) {
            view?.updateSelectedUser(userItems, 0)
        }
    }

    override fun openPolicy() {
        SuperappBridges.linksBridge.openLink(appContext, authModel.getPrivacyLink().toUri())
    }

    override fun openTerms() {
        SuperappBridges.linksBridge.openLink(appContext, authModel.getTermsLink().toUri())
    }

    open fun onUserSelected(userItem: UserItem) {
        // The chosen id is stored before continueLogin runs, and with more than one user the
        // carousel is reset to index 0 of the presenter's own users list.
        selectedUserId = userItem.userId
        continueLogin()
        if (users.size > 1) {
            view?.updateSelectedUser(users, 0)
        }
    }

    /**
     * Another account than the saved ones signs in with its login and password.
     */
    fun onAnotherAccountLogin() {
        // Opens the same screen as onLoginClick with the same false argument, but records no stat
        // or flow type.
        authRouter.openEnterLoginPassword(false)
    }

    /**
     * This screen needs no preparation before login.
     */
    override fun prepareLogin() {
        // NOP
    }

    open fun onLoginClick() {
        statSender?.onElementClick(statScreen, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
        AnalyticsParams.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
        authRouter.openEnterLoginPassword(false)
    }

    fun onSignUpClick() {
        statSender?.onElementClick(statScreen, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.SIGN_UP_BUTTON)
        RegistrationFunnel.trackRegistrationStart()
        AnalyticsParams.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
        // Set before startSignUp so sign-up starts with the exchange-login origin already
        // recorded.
        signUpDataHolder.setFromExchangeLogin(true)
        signUpStrategy.startSignUp()
    }

    // Hidden accounts are left out of the carousel
    private fun onSavedUsersLoaded(users: List<UserEntry>) {
        onUsersLoaded(
            users.filterNot { hiddenUsers.contains(it.userId) }.map {
                UserItem(
                    userId = it.userId,
                    exchangeToken = it.exchangeToken,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    phone = it.phone,
                    avatar = it.avatar,
                    notificationsCount = 0,
                    profileType = it.profileType,
                    email = it.email
                )
            }
        )
    }
}
