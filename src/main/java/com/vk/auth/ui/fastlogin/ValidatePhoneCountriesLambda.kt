/*
 * Takes the loaded countries and the typed number, splits the number into a country and the
 * remaining digits, and moves the presenter into EnterLogin with that phone. When the country was
 * parsed from the number and digits remain, it also starts phone validation and adds that work to
 * the presenter's disposables.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.VkAuthPhone
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.addTo
import com.vk.core.extensions.isNotNullOrEmpty

internal class ValidatePhoneCountriesLambda(
    private val presenter: VkFastLoginPresenter,
    private val phoneNumber: String,
) : Function1<List<Country>, Unit> {

    override fun invoke(countries: List<Country>) {
        presenter.view.setLoading(false)

        val parsedInput = VkPhoneFormatUtils.splitPhoneByCountry(countries, phoneNumber)
        // The country is chosen in this order: the one parsed from the number, then the country of
        // the current EnterLogin phone, then the presenter's selected country.
        val country = parsedInput.first
            ?: (presenter.state as? VkFastLoginState.EnterLogin)?.phone?.country
            ?: presenter.selectedCountry
        val phone = VkAuthPhone(country, parsedInput.second)
        presenter.setStateFromOutside(
            VkFastLoginState.EnterLogin(
                phone = phone,
                isSilentAuthAvailable = true,
            )
        )
        presenter.refresh()

        // Validation needs both a parsed country and non-empty digits, so a number whose country
        // came only from a fallback updates the state but is never validated.
        if (parsedInput.first != null && parsedInput.second.isNotNullOrEmpty()) {
            val phoneScreenData = VerificationScreenData.Phone(
                phone = phone.phoneWithoutCode,
                phoneMask = VkPhoneFormatUtils.formatPhone(presenter.context, phoneNumber),
                sid = presenter.validatePhoneSid.orEmpty()
            )
            val info = presenter.authMetaInfo
                ?: VkAuthMetaInfo(authSource = SilentAuthSource.BY_LOGIN)
            // Silent-token auth is disabled only when the presenter already has meta info;
            // otherwise meta info with source BY_LOGIN is built and silent tokens stay allowed.
            val isExchangeSessionPhone = presenter.authMetaInfo != null
            presenter.validatePhoneDelegate.validatePhone(
                data = phoneScreenData,
                authMetaInfo = info,
                disableSilentTokenAuth = isExchangeSessionPhone
            ).addTo(presenter.disposables)
        }
    }

}
