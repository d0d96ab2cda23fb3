/*
 * Defines what the fast-login screen must offer its presenter: switching between the fast-login,
 * enter-phone and content screens, listing users and countries, showing loading and errors, and
 * exposing user input as Rx streams. Only showError has a body, and it sends a mapped message to
 * either showErrorMessage or showErrorDialog, so an implementation must supply those two along
 * with every other member.
 */
package com.vk.auth.ui.fastlogin

import androidx.annotation.StringRes
import com.vk.auth.commonerror.ErrorViewDelegateProvider
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.tertiarybutton.TertiaryButtonConfig
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.rx.TextChangeEvent
import io.reactivex.rxjava3.core.Observable

interface FastLoginView2 : ErrorViewDelegateProvider {
    fun closeScreen() : Unit
    /**
     * Countries come from the screen as a stream of Country values that the caller subscribes to.
     */
    fun observeCountries() : Observable<Country>
    fun showCountries(countries: List<Country>) : Unit
    fun showEnterPhoneScreen() : Unit
    fun showFastLoginScreen() : Unit
    fun selectUser(position: Int): Unit
    fun showNoUsers(): Unit
    fun showNoNeedDataUser(userInfo: VkFastLoginNoNeedDataUserInfo): Unit
    fun showPhoneConfirm(phone: String, name: String, phoneMask: String): Unit
    fun showContent(): Unit
    fun showErrorMessage(error: String): Unit

    /** Skipped errors are ignored; toast errors go to [showErrorMessage], the rest to [showErrorDialog]. */
    fun showError(error: ErrorMessageMapper.ErrorMessage) {
        // A message flagged shouldSkip produces no output, even when isToast is also set.
        if (!error.shouldSkip) {
            if (error.isToast) {
                showErrorMessage(error.text)
            } else {
                // No title resource is passed here, so errorTitleResId keeps its default of null.
                showErrorDialog(error.text)
            }
        }
    }

    /**
     * User choices arrive as TextChangeEvent values on an Rx Observable.
     */
    fun observeUserChoices(): Observable<TextChangeEvent>
    fun setPreFillCountry(country: Country): Unit
    fun setAlternativeAuthButtonText(text: String): Unit
    fun setChooseCountryEnable(isEnabled: Boolean): Unit
    fun setContinueButtonEnabled(enabled: Boolean): Unit
    fun setLogin(login: String) : Unit
    fun setLoading(loading: Boolean): Unit
    fun hideKeyboard() : Unit

    fun clearUsers()

    fun hideLoadingUi(loadingUiInfo: LoadingUiInfo): Unit
    fun showLoadingUi(loadingUiInfo: LoadingUiInfo): Unit

    fun hideProgress()

    fun setAvatar(avatarUrl: String?): Unit

    fun showSecondaryAuth(secondaryAuth: VkOAuthService): Unit

    fun showUserSheet(uiInfo: InputUiInfo)

    fun hideUserSheet(uiInfo: InputUiInfo)

    fun setTertiaryButton(config: TertiaryButtonConfig): Unit
    fun setPhoneWithoutCode(phoneWithoutCode: String): Unit

    fun showFullscreenLoading()

    fun observeSilentAuthCancel(): Observable<TextChangeEvent>

    /**
     * The optional title is a string resource id and defaults to null.
     */
    fun showErrorDialog(error: String, @StringRes errorTitleResId: Int? = null)

    fun showExternalServices(services: List<VkOAuthService>): Unit

    /** Show users for silent auth. */
    fun showUsers(users: List<VkSilentAuthUiInfo>, removePhotos: Boolean, hideAlternativeAuth: Boolean)
    /** Show empty state */
    fun showEmptyState(): Unit

    /** Remove user for [index]. */
    fun removeUser(index: Int): Unit
}
