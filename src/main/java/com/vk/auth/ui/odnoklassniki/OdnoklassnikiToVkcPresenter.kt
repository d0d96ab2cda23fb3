/*
 * Links an account that arrived through silent auth to a VKC account and lets the user pick which
 * account to continue with. onSilentAuthSuccess seeds the state with the sak token, then onResume
 * zips the user info for that token with the cached silent-auth accounts, merges them into one
 * list and preselects the first entry. onStart continues with the chosen entry: silent auth when
 * it carries a silent user, otherwise the password screen, phone validation or showing the sid,
 * depending on the server's flow type. The state is an immutable value replaced through copy, and
 * every Rx subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.delegates.password.AskPasswordRouterImpl
import com.vk.auth.delegates.validatephone.ValidatePhoneRouterImpl
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkcMigrationPasswordForLoginData
import com.vk.core.extensions.addTo
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.dto.auth.FlowType
import com.vk.superapp.api.dto.auth.GetUserInfoByPhone
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException

class OdnoklassnikiToVkcPresenter(
    internal val context: Context,
    internal val view: OdnoklassnikiView
) : OdnoklassnikiPresenter {

    /**
     * Lazy, so view.viewDelegate is read on first use rather than while the presenter is being
     * constructed.
     */
    private val errorDelegate by lazy { view.viewDelegate }
    private val passwordDelegate = AskPasswordRouterImpl(context, null)
    private val validatePhoneDelegate = ValidatePhoneRouterImpl(context, false, null)
    private val silentAuthHandler = VkSilentAuthHandler(
        // walk the context wrappers down to the hosting FragmentActivity
        run {
            var activityContext: Context = context
            // Unwraps base contexts until it reaches a FragmentActivity or a context that is not a
            // ContextWrapper; if no activity is found, the !! below throws during construction.
            while (activityContext !is FragmentActivity && activityContext is ContextWrapper) {
                activityContext = activityContext.baseContext
            }
            (activityContext as? FragmentActivity)!!
        },
        getHandlerCallback()
    ).apply {
        // The migration callback receives this presenter itself.
        setMigrationCallback(createAuthCallbacks())
    }

    private val disposables = CompositeDisposable()
    /**
     * Assigned only in onSilentAuthSuccess; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: OdnoklassnikiState

    override fun getErrorViewDelegate(): CommonApiErrorDelegate = errorDelegate

    private fun openPasswordScreen(selectedItem: UserInfo) {
        // A missing sid is passed on as an empty string rather than stopping the navigation.
        val sid = state.sid ?: ""
        passwordDelegate.showAskPassword(
            VkcMigrationPasswordForLoginData(
                sid = sid,
                user = VkAskPasswordData.User(
                    fullName = selectedItem.fullName,
                    phone = selectedItem.phone,
                    avatar = selectedItem.avatarUrl
                )
            )
        )
    }

    private fun openVerificationScreen(sid: String) {
        val maskedPhone = state.maskedPhone ?: ""

        // The same sid is given to the router info through screenData.sid, so both carry one
        // value.
        val screenData = VerificationScreenData.Phone("", maskedPhone, sid, true)
        val routerInfo = VkValidatePhoneRouterInfo(
            true,
            screenData,
            screenData.sid,
            null,
            VkAuthMetaInfo()
        )
        ValidatePhoneHelper.routeValidatePhoneInfo(validatePhoneDelegate, routerInfo)
    }

    /**
     * Maps silent-auth progress to the button spinner, and sends each error path's message to the
     * view through commonError.handle.
     */
    private fun getHandlerCallback() =
        object : VkSilentAuthHandler.AuthCallback() {
            override fun onStart() {
                view.showButtonLoading(true)
            }

            override fun onFinish() {
                view.showButtonLoading(false)
            }

            override fun onError(
                error: Throwable,
                errorMessage: String,
                commonError: CommonError
            ) {
                commonError.handle {
                    view.showErrorMessage(errorMessage)
                }
            }

            override fun onErrorWithTitle(
                errorMessage: String,
                commonError: CommonError,
                @StringRes errorTitleResId: Int
            ) {
                commonError.handle { view.showErrorMessage(errorMessage) }
            }

            override fun onNetworkError(
                error: IOException,
                errorMessage: String,
                commonError: CommonError
            ) {
                commonError.handle { view.showErrorMessage(errorMessage) }
            }

            override fun onComplete() {
                // A finished silent auth reloads the screen by running the whole onResume load
                // again.
                onResume()
            }
        }

    private fun createAuthCallbacks(): SilentAuthCallback =
        SilentAuthCallback(this)

    private fun onExtendedFragmentEvent(event: SignInState) {
        // Relay events reuse the public handlers, so Idle acts like a continue click and
        // UserSelected like a direct selection.
        when (event) {
            is SignInState.Idle -> {
                onContinueClick()
            }
            is SignInState.UserSelected -> {
                selectUser(event.user)
            }
        }
    }

    /**
     * Emits one list and then completes, from inside the updateCache callback; a null cache
     * becomes an empty list. If the callback never runs, the zip in onResume never emits.
     */
    private fun fetchSilentAuthInfos(emitter: ObservableEmitter<List<SilentAuthInfo>>) {
        VkClientAuthLib.getSilentAuthClient().updateCache {
            emitter.onNext(VkClientAuthLib.getSilentAuthClient().getCachedSilentAuthInfos().orEmpty())
            emitter.onComplete()
        }
    }

    private fun validatePhoneAndVerify() {
        val authInfo = VkClientAuthLib.getAuthModel()

        // Validation uses the stored sid with an empty phone; on success the verification screen
        // opens for that sid.
        ValidatePhoneHelper.validatePhone(
            validationInfo = ValidatePhoneHelper.ValidationInfo(
                sid = state.sid,
                phone = "",
                libverifySupport = authInfo.libverifyInfo.libverifySupport
            )
        )
            .doOnSubscribe { view.showButtonLoading(true) }
            .doFinally { view.showButtonLoading(false) }
            .subscribeWithApiErrorHandle(
                onSuccess = { openVerificationScreen(state.sid!!) },
                onError = {
                    val throwable = it.throwable
                    view.hideProgress()
                    it.handle { view.showErrorMessage(throwable.message.orEmpty()) }
                }
            )
            .addTo(disposables)
    }

    /**
     * Silent-auth accounts come first and the token's own account last. Example: two silent infos
     * plus a non-null main info give a list of three and trackVkcAccountFound(2, 1).
     */
    private fun mergeUserInfos(
        userInfoResponse: GetUserInfoByPhone,
        silentAuthInfosResponse: List<SilentAuthInfo>
    ): Pair<GetUserInfoByPhone, List<UserInfo>> {
        val userInfos = ArrayList<UserInfo>()
        val silentAuthInfos = UserInfoMapper.toUserInfos(silentAuthInfosResponse)
        val mainUserInfo = UserInfoMapper.toUserInfo(userInfoResponse)

        userInfos.addAll(silentAuthInfos)
        mainUserInfo?.let { userInfos.add(it) }
        if (userInfos.isEmpty()) {
            // A null isOldPhone is tracked as false.
            RegistrationFunnel.trackOldPhoneAccountNotFound(userInfoResponse.isOldPhone ?: false)
        } else {
            RegistrationFunnel.trackVkcAccountFound(
                silentAuthInfos.size,
                if (mainUserInfo != null) 1 else 0
            )
        }

        return Pair(userInfoResponse, userInfos)
    }

    override fun onStart() {
        // At least one entry must be chosen; first throws NoSuchElementException on a list with
        // none, including an empty one.
        val selectedItem = state.userList.first { it.chosen }

        // A silent user takes priority over the flow type the server returned.
        if (selectedItem.silentUser != null) {
            silentAuthHandler.startAuth(selectedItem.silentUser, VkAuthMetaInfo.EMPTY)
        } else {
            when (state.flowType) {
                FlowType.PASSWORD -> openPasswordScreen(selectedItem)
                FlowType.VERIFIED_PHONE -> validatePhoneAndVerify()
                else -> view.showSid(state.sid)
            }
        }
    }

    /**
     * Returns the list without its first userToDrop entries and leaves state unchanged; a negative
     * count throws IllegalArgumentException.
     */
    override fun dropUsers(userToDrop: Int): List<UserInfo> = state.userList.drop(userToDrop)

    override fun selectUser(user: UserInfo) {
        state = state.copy(
            userList = state.userList.map {
                // Selection uses UserInfo equality, so every entry equal to user is marked chosen
                // and all others are cleared.
                val isSelected = it == user
                it.copy(chosen = isSelected)
            }
        )
        view.showStateUpdate(state)
    }

    override fun onContinueClick() {
        RegistrationFunnel.trackVkcAccountManyChoices()
        view.showSid(state.sid)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun onResume() {
        // The current state is shown first, before the network load starts.
        view.showState(state)

        RegistrationFunnel.trackVkcAccountLinkLoading()

        val userInfoObservable = SuperappBridges.api.auth.getUserInfoByToken(state.sakToken)
        val silentAuthInfosObservable = Observable.create(::fetchSilentAuthInfos)

        // Zip pairs the single emission of each source and runs mergeUserInfos on the result; the
        // work is subscribed on the IO scheduler and results are delivered on the main thread.
        val loadingInfosObservable = Observable.zip(
            userInfoObservable,
            silentAuthInfosObservable,
            ::mergeUserInfos
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithApiErrorHandle(
                onSuccess = {
                    state = state.copy(
                        userList = it.second,
                        sid = it.first.sid,
                        flowType = it.first.flowType,
                        maskedPhone = it.first.maskedPhone
                    )
                    state.userList.firstOrNull()?.let { user -> selectUser(user) }
                    view.showStateUpdate(state)
                },
                onError = {
                    val throwable = it.throwable

                    if (throwable is VKApiExecutionException && throwable.code == 1115) {
                        // code 1115: let the user pick an account from the list
                        RegistrationFunnel.trackVkcAccountLinkTokenError()
                        // In this case the progress is not hidden, because the selection UI takes
                        // over.
                        view.showUserSelection()
                    } else {
                        // Any other failure is tracked as a network error and only hides the
                        // progress.
                        RegistrationFunnel.trackNetErrorAccountNotFound()
                        view.hideProgress()
                    }

                    it.handle()
                }
            )
            .addTo(disposables)
    }

    override fun onSilentAuthSuccess(
        fullName: String,
        serviceName: String,
        avatarUrl: String,
        serviceAvatar: Bitmap?,
        sakToken: String
    ) {
        // Builds a fresh state that keeps only the passed user info and the token, so anything
        // loaded earlier is discarded.
        state = OdnoklassnikiState(
            passedUserInfo = VkcMigrationUserInfo(fullName, serviceName, avatarUrl, serviceAvatar),
            userList = emptyList(),
            sid = null,
            flowType = null,
            sakToken = sakToken,
            maskedPhone = null
        )
        VkClientAuthLib.reportAvailableServices()
        // Starts loading right away for the new token.
        onResume()
        // The relay subscription is kept in disposables, so onDestroy stops it along with the
        // loads.
        StateRelays.relay.events().subscribe {
            onExtendedFragmentEvent(it)
        }.addTo(disposables)
    }
}
