/*
 * Backs a carousel of saved accounts: it keeps the loaded user list and the selected user id, and
 * logs in silently with the chosen user's exchange token. Attaching a view, failing auth or
 * missing the selected user all call loadUsers, whose results a subclass passes to onUsersLoaded.
 * That method keeps the selection in range, updates the view, then fetches exchange info for every
 * token. Each answer saves the user, records its session id and refreshes that carousel item.
 */
package com.vk.auth.init.carousel

import android.os.Bundle
import android.util.LongSparseArray
import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoHelper
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable

abstract class BaseCarouselPresenter<V : CarouselView>(savedState: Bundle?) : BaseAuthPresenter<V>(),
    CarouselPresenter<V> {

    /**
     * Replaced in full on each load; continueLogin, selectUser and onExchangeTokenLoaded all look
     * users up here by id.
     */
    protected val users = mutableListOf<UserItem>()
    /**
     * Session ids keyed by the raw user id value, filled as exchange info arrives.
     */
    private val userSessions = LongSparseArray<String>()

    /**
     * Restored under SELECTED_USER_ID so the selection survives recreation; null on a first start
     * until a list loads.
     */
    protected var selectedUserId: UserId? = savedState?.getParcelable(SELECTED_USER_ID)

    override fun attachView(view: V) {
        super.attachView(view)
        // Every attach reloads the list, so a new view always gets fresh users.
        loadUsers()
    }

    override fun continueLogin() {
        val from = AuthStatSender.Element.CONTINUE_BUTTON

        val user = users.find { it.userId == selectedUserId }
        // The selected user may have left the list, so it reloads instead of logging in.
        if (user == null) {
            loadUsers()
        } else {
            loginWithUser(user, from)
        }
    }

    override fun selectUser(users: List<UserItem>, selectedIndex: Int) {
        // Compared with the selection before this click; the users parameter shadows the field, so
        // the lookup below uses the presenter's own list.
        val newUserId = users[selectedIndex].userId
        // A click on the already selected user starts the login
        if (newUserId == selectedUserId) {
            val from = AuthStatSender.Element.AVATAR_BUTTON
            val user: UserItem? = this@BaseCarouselPresenter.users.find { it.userId == selectedUserId }
            if (user == null) {
                loadUsers()
            } else {
                loginWithUser(user, from)
            }
        }
        // Runs even after a login has started, so the selection and button text follow the click.
        selectedUserId = newUserId
        view?.updateSelectedUser(users, selectedIndex)
    }

    protected abstract fun prepareLogin()

    protected open fun subscribeAuth(authObservable: Observable<AuthResult>, authMetaInfo: VkAuthMetaInfo) {
        authObservable.subscribeAuthResult(createAuthObserver(), authMetaInfo)
    }

    open fun loginWithUser(userEntry: UserItem, from: AuthStatSender.Element) {
        prepareLogin()

        // The login is tagged FAST_LOGIN and its auth target takes the user's profile type.
        val params = with(signUpDataHolder) {
            metaInfo.copy(
                authSource = SilentAuthSource.FAST_LOGIN,
                authTarget = metaInfo.authTarget.copy(userEntry.profileType, true)
            )
        }

        // The `!!` throws if nothing is selected; both callers find the user through
        // selectedUserId, so it is set there.
        val authObservable = AuthHelper.authWithExchangeToken(
            context = appContext,
            exchangeToken = userEntry.exchangeToken,
            userId = selectedUserId!!,
            authMetaInfo = params
        )
        subscribeAuth(authObservable, params)
        statSender?.onElementClick(statScreen, AuthStatSender.Status.EXCHANGE_LOGIN, from)
    }

    override fun handleAuthError(authAnswer: AuthAnswer, commonError: CommonError) {
        super.handleAuthError(authAnswer, commonError)
        // After the base error handling the list is reloaded.
        loadUsers()
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putParcelable(SELECTED_USER_ID, selectedUserId)
    }

    protected open fun onUsersLoaded(loadedUsers: List<UserItem>) {
        // Position of the selected user in the previous list
        val selectedIndex = selectedUserId?.let { userId ->
            this.users.indexOfFirst { it.userId == userId }.takeIf { it >= 0 }
        } ?: 0

        // The old index must be read before the list is cleared.
        this.users.clear()
        this.users += loadedUsers
        when {
            users.isNotEmpty() -> {
                // The index is clamped by position, not matched by user: with old index 4 and 3
                // new users it becomes 2, so a reordered list may select someone else.
                val correctedSelectedIndex = if (selectedIndex >= users.size) users.lastIndex else selectedIndex
                selectedUserId = users[correctedSelectedIndex].userId
                view?.showUsers(users, correctedSelectedIndex)
                view?.updateSelectedUser(users, correctedSelectedIndex)

                // One request covers all tokens; onExchangeTokenLoaded handles each result.
                val exchangeTokens = users.map { it.exchangeToken }
                val disposable = ExchangeTokenInfoHelper.fetchExchangeInfo(exchangeTokens)
                    .subscribeWithCommonErrors(::onExchangeTokenLoaded) { error ->
                        val throwable = error.throwable
                        // Errors are always logged; the message is only shown inside error.handle.
                        VKCLogger.logError(throwable)
                        error.handle {
                            view?.showValidationError(
                                ErrorMessageMapper.toErrorMessage(appContext, throwable)
                            )
                        }
                    }
                // Registered with the presenter so the request is disposed along with it.
                addDisposable(disposable)
            }

            else -> {
                // With no users, the progress indicator is shown through AuthUtils.runDelayed with
                // a delay of 10, not at once.
                AuthUtils.runDelayed(::showLoadingDelayed, 10)
            }
        }
    }

    protected open fun createAuthObserver() = PresenterAuthObserver()

    @Suppress("ProtectedInFinal")
    protected fun getUserSessions() = userSessions

    private fun onExchangeTokenLoaded(exchangeTokenInfo: AuthExchangeTokenInfoDto) {
        val token = exchangeTokenInfo.user ?: return
        val userId = token.userId ?: return

        val userItem = users.find { it.userId == userId }
        // A user missing from the current list yields an empty token, which is logged and skipped,
        // so nothing is saved or shown.
        val exchangeToken = userItem?.exchangeToken ?: ""

        if (exchangeToken.isEmpty()) {
            VKCLogger.logInfo("Exchange token is empty in Carousel!")
            return
        }

        val userDeactivationType = userItem?.profileType
        val exchangeInfo = with(ExchangeTokenInfoHelper) {
            exchangeTokenInfo.buildExchangeInfo(
                usedId = userId,
                exchangeToken = exchangeToken,
                profileType = userDeactivationType,
                loggedIn = false,
            )
        }
        // Saved with loggedIn set to false.
        savedUsersRepository.saveUser(appContext, exchangeInfo)

        userSessions.put(userId.value, exchangeTokenInfo.sessionId)

        // The rebuilt item keeps the old token, count and profile type, falling back to 0 and
        // NORMAL.
        view?.onUserSelected(
            UserItem(
                userId = userId,
                exchangeToken = exchangeToken,
                firstName = exchangeInfo.firstName,
                lastName = exchangeInfo.lastName,
                phone = exchangeInfo.phone,
                email = exchangeInfo.email,
                avatar = exchangeInfo.avatar,
                notificationsCount = userItem?.notificationsCount ?: 0,
                profileType = userDeactivationType ?: AccountProfileType.NORMAL
            )
        )
    }

    private fun showLoadingDelayed() {
        view?.setProgressVisible(true)
    }

    companion object {
        private const val SELECTED_USER_ID = "SELECTED_USER_ID"
    }

}
