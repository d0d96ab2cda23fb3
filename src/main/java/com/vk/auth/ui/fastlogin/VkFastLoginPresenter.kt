/*
 * Loads the accounts offered for a silent login when attached and turns the answer into a
 * VkFastLoginState: a non-empty list becomes LoadedUsers with the first account picked, while an
 * empty list or a failure becomes EnterLogin. refresh draws whatever state is current, and
 * loadUsers calls it after each state it sets. The continue click branches on the same state. For
 * LoadedUsers it starts a silent login whose callback passes the result on and closes the screen.
 * For EnterLogin it fetches the countries and then hands the typed phone on. Every subscription
 * lands in the shared disposables, which onDetach clears, so onAttach must come first and onDetach
 * last.
 */
package com.vk.auth.ui.fastlogin

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.R
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.delegates.validatephone.ValidatePhoneRouterImpl
import com.vk.auth.delegates.validatephone.ValidatePhoneView
import com.vk.auth.delegates.validatephone.VkValidatePhoneDelegate
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.core.extensions.addTo
import com.vk.core.extensions.findActivity
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

/**
 * Drives [FastLoginView2]: loads the accounts offered for a silent login, signs in with the picked
 * one through [VkSilentAuthHandler], or validates the phone the user typed through
 * [VkValidatePhoneDelegate]. [onAuthResult] hears of every successful sign-in.
 */
internal class VkFastLoginPresenter(
    val context: Context,
    val view: FastLoginView2,
    private val onAuthResult: (AuthResult) -> Unit
) : CommonApiErrorHandler {

    override val errorViewDelegate: CommonApiErrorDelegate?
        get() = view.viewDelegate

    /**
     * Holds every subscription of the presenter, the silent login included.
     */
    val disposables = CompositeDisposable()

    /**
     * Stays EnterLogin without a phone until loadUsers replaces it with what the accounts query
     * returned.
     */
    var state: VkFastLoginState = VkFastLoginState.EnterLogin(phone = null, isSilentAuthAvailable = false)
        private set

    var selectedCountry: Country = Country.getRussia()
        private set

    /** The sid of an earlier phone validation, sent again when the phone is validated anew. */
    var validatePhoneSid: String? = null

    /** Meta info of the auth that opened this screen; null means a plain login. */
    var authMetaInfo: VkAuthMetaInfo? = null

    val validatePhoneDelegate = VkValidatePhoneDelegate(
        ValidatePhoneViewAdapter(view),
        ValidatePhoneRouterImpl(context, false, null)
    )

    /**
     * Also added to disposables, so onDetach stops a running login. Keeping it here lets a new
     * start or a cancel from the view dispose only this login.
     */
    private var silentAuthDisposable: Disposable? = null

    private val toolbarMode = VkFastLoginContract.ToolbarMode.LOGO

    /**
     * Starts loading countries and the accounts; [presetUsers] replace the accounts of the silent
     * auth providers when given.
     */
    fun onAttach(presetUsers: List<SilentAuthInfo>?) {
        loadCountries()
        loadUsers(presetUsers)
        view.observeCountries()
            .subscribe { country ->
                selectedCountry = country
                view.setPreFillCountry(country)
            }
            .addTo(disposables)
        view.observeUserChoices()
            .subscribe { event ->
                if (state is VkFastLoginState.EnterLogin) {
                    // Blank text such as "  " disables the button. In LoadedUsers the button
                    // follows the selected account instead (see refresh), so text events are
                    // ignored there.
                    view.setContinueButtonEnabled(event.text.isNotBlank())
                }
            }
            .addTo(disposables)
        view.observeSilentAuthCancel()
            .subscribe {
                silentAuthDisposable?.dispose()
                // Reset so that a later cancel, with no login running, does nothing.
                silentAuthDisposable = null
            }
            .addTo(disposables)
    }

    fun onDetach() {
        // clear, unlike dispose, leaves the composite usable, so a later onAttach can add
        // subscriptions again.
        disposables.clear()
    }

    fun setStateFromOutside(state: VkFastLoginState) {
        // Only stores the state; nothing is drawn until refresh is called.
        this.state = state
    }

    /** Draws the current [state] on the view. */
    fun refresh() {
        when (val state = state) {
            is VkFastLoginState.LoadedUsers -> {
                view.showFastLoginScreen()
                view.showUsers(state.users, removePhotos = false, hideAlternativeAuth = false)
                view.selectUser(state.selectedIndex)
                AvatarUrlLambda(this).invoke()
                // An index outside the list, e.g. 3 with two accounts, makes selectedUser null,
                // which keeps the button off.
                view.setContinueButtonEnabled(state.selectedUser != null)
            }
            is VkFastLoginState.EnterLogin -> {
                view.showEnterPhoneScreen()
                // With no phone in the state, the country and phone fields keep what they show.
                state.phone?.let { phone ->
                    selectedCountry = phone.country
                    view.setPreFillCountry(phone.country)
                    view.setPhoneWithoutCode(phone.phoneWithoutCode)
                }
            }
        }
    }

    fun onUserSelected(position: Int) {
        // Outside LoadedUsers a selection is ignored. The position isn't range-checked, so a bad
        // one leaves selectedUser null.
        val state = state as? VkFastLoginState.LoadedUsers ?: return
        // The view isn't redrawn here; the list already shows the tap.
        this.state = state.copy(selectedIndex = position)
        AvatarUrlLambda(this).invoke()
    }

    /** The continue button: signs in with the picked account, or validates the typed phone. */
    fun onContinueClick(login: String) {
        // In LoadedUsers with no valid selection the click does nothing. The login text is used
        // only in EnterLogin.
        when (val state = state) {
            is VkFastLoginState.LoadedUsers -> state.selectedUser?.let { startSilentAuth(it) }
            is VkFastLoginState.EnterLogin -> onPhoneSelected(login)
        }
    }

    fun onChooseCountryClick() {
        // The countries are fetched again on every click. On success the list opens, and failures
        // go through the common error handling.
        AuthLibBridge.authModel.getCountries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithApiErrorHandle(
                onNext = { countries -> view.showCountries(countries) },
                onCommonError = CommonErrorCountriesLambda(this)
            )
            .addTo(disposables)
    }

    fun onPhoneSelected(phone: String) {
        // Loading turns on before the countries request. The typed phone is handed on together
        // with the fetched countries.
        view.setLoading(true)
        AuthLibBridge.authModel.getCountries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithApiErrorHandle(
                onNext = ValidatePhoneCountriesLambda(this, phone),
                onCommonError = CommonErrorLoadingLambda(this)
            )
            .addTo(disposables)
    }

    /**
     * The username goes into the login field; the user then continues with it as with a typed
     * login.
     */
    fun applyCredentials(credentials: VkAuthCredentials) {
        view.setLogin(credentials.username)
    }

    /**
     * Asks whether to use the saved credentials: a yes applies them, a no or a cancel closes the
     * choice.
     */
    fun askUserForCredentials(credentials: VkAuthCredentials) {
        val onConfirm = AskCredentialsLambda(this, credentials)
        AlertDialog.Builder(context)
            .setMessage(R.string.vk_saved_credentials_title)
            .setPositiveButton(R.string.vk_saved_credentials_use) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.vk_saved_credentials_deny) { _, _ -> CredentialSelectionClosedLambda() }
            .setOnCancelListener { CredentialSelectionClosedLambda() }
            .show()
    }

    private fun loadCountries() {
        AuthLibBridge.authModel.getCountries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithApiErrorHandle(
                onNext = ChooseCountryEnableLambda(this),
                onCommonError = CommonErrorCountriesLambda(this)
            )
            .addTo(disposables)
    }

    /**
     * Without accounts the screen falls back to entering a login, with no silent login to go back
     * to.
     */
    private fun loadUsers(presetUsers: List<SilentAuthInfo>?) {
        val loadingUiInfo = LoadingUiInfo(toolbarMode, secondaryAuthIsEnabled = false)
        // Every account row gets the same accent border color.
        val borderSelectionColor = ContextCompat.getColor(context, AuthColorIds.accent)
        // Preset users skip the provider query and arrive right away on the calling thread.
        val infos = if (presetUsers != null) {
            Single.just(presetUsers)
        } else {
            // The provider query runs on the io scheduler, off the main thread.
            Single.fromCallable { VkClientAuthLib.silentAuthClient.getSilentAuthInfos() }
                .subscribeOn(Schedulers.io())
        }
        // observeOn switches to the main thread before subscribe, so state and view are only
        // touched there. doFinally hides the loading UI on success, on error and on disposal
        // alike.
        infos
            .map { list -> list.map { VkSilentAuthUiInfo(it, null, borderSelectionColor, null) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoadingUi(loadingUiInfo) }
            .doFinally { view.hideLoadingUi(loadingUiInfo) }
            .subscribe({ users ->
                if (users.isEmpty()) {
                    // No accounts, so there is no silent login to go back to.
                    state = VkFastLoginState.EnterLogin(phone = null, isSilentAuthAvailable = false)
                    refresh()
                    EmptyStateLambda(this).invoke()
                } else {
                    // The first account is preselected, which enables the continue button as soon
                    // as refresh runs.
                    state = VkFastLoginState.LoadedUsers(users, selectedIndex = 0)
                    refresh()
                }
            }, { error ->
                ThrowableLogLambda(error)
                // A failed query falls back to entering a login, just like an empty list, before
                // the error is shown.
                state = VkFastLoginState.EnterLogin(phone = null, isSilentAuthAvailable = false)
                refresh()
                ErrorMessageLambda(this, error).invoke()
            })
            .addTo(disposables)
    }

    private fun startSilentAuth(user: VkSilentAuthUiInfo) {
        // Without a FragmentActivity behind the context nothing starts: no progress is shown and
        // no error is reported.
        val activity = context.findActivity() as? FragmentActivity ?: return
        val handler = VkSilentAuthHandler(activity, SilentAuthCallback())
        // A presenter without meta info counts the login as SilentAuthSource.BY_LOGIN.
        val metaInfo = authMetaInfo ?: VkAuthMetaInfo(authSource = SilentAuthSource.BY_LOGIN)
        // Any login still running is disposed first, so at most one is active.
        silentAuthDisposable?.dispose()
        silentAuthDisposable = handler.authenticate(user.silentAuthInfo, metaInfo).addTo(disposables)
    }

    /** Routes the outcomes of a silent login to the view. */
    private inner class SilentAuthCallback : VkSilentAuthHandler.AuthCallback() {
        override fun onStart() {
            view.showFullscreenLoading()
        }

        override fun onFinish() {
            // onFinish, onDone and onCancel all just remove the fullscreen progress started in
            // onStart.
            view.hideProgress()
        }

        override fun onDone() {
            view.hideProgress()
        }

        override fun onCancel() {
            view.hideProgress()
        }

        override fun onAuthResult(authResult: AuthResult) {
            // This calls the presenter's constructor callback, not this override. The screen
            // closes only after the callback has the result.
            onAuthResult.invoke(authResult)
            view.closeScreen()
        }

        override fun onError(error: Throwable, errorMessage: String, commonError: CommonError) {
            // The view isn't touched directly; the lambda gets the throwable and the presenter
            // once commonError decides to handle it.
            commonError.handle(ThrowableErrorLambda(this@VkFastLoginPresenter, error))
        }

        override fun onErrorWithTitle(errorMessage: String, commonError: CommonError, errorTitleResId: Int) {
            // Unlike onError, this shows a dialog with the message and the given title resource.
            commonError.handle { view.showErrorDialog(errorMessage, errorTitleResId) }
        }

        override fun onNetworkError(error: IOException, errorMessage: String, commonError: CommonError) {
            commonError.handle(NetworkErrorMessageLambda(this@VkFastLoginPresenter))
        }

        /** A used silent token is gone, so the provider's cached accounts are read again. */
        override fun onComplete() {
            SilentAuthResultLambda(VkClientAuthLib.silentAuthClient)
        }
    }

    /**
     * Phone validation reports to the fast-login view: short messages as messages, the rest as
     * dialogs, field errors through the common error display.
     */
    private class ValidatePhoneViewAdapter(private val view: FastLoginView2) : ValidatePhoneView {
        /**
         * Field and common errors use the same delegate as the presenter, so both flows show
         * errors in one place.
         */
        override val viewDelegate: CommonApiErrorDelegate?
            get() = view.viewDelegate

        override fun setLoading(loading: Boolean) {
            view.setLoading(loading)
        }

        override fun showMessage(text: String) {
            // A validation message is shown as the view's short error message.
            view.showErrorMessage(text)
        }

        override fun showErrorMessage(text: String) {
            // An error from validation is shown as a dialog rather than a short message.
            view.showErrorDialog(text)
        }

        override fun showFieldError(error: ErrorMessageMapper.ErrorMessage) {
            view.showError(error)
        }
    }
}
