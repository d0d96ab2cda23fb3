package com.vk.auth

import android.content.Context
import android.util.Patterns
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.vk.api.sdk.internal.ApiCommand
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.AuthModel
import com.vk.auth.main.ProfileInfoPrefsStorage
import com.vk.auth.utils.AuthUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.extensions.WebAuthExtensions
import com.vk.superapp.api.internal.requests.auth.LogoutRequest
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import java.util.regex.Pattern

/**
 * The phone, country and e-mail rules of the auth screens, and the calls every auth model makes
 * on the superapp's API manager. Sign-up, legal links and avatar upload are left to the
 * subclass (see VkClientAuthModel).
 */
abstract class DefaultAuthModel(context: Context) : AuthModel {

    protected val appContext: Context = context.applicationContext

    private val profileStorage by lazy { ProfileInfoPrefsStorage(appContext) }

    /**
     * Countries with a dialling code, sorted by their name in the device language; built once.
     */
    private val countries: List<Country> by lazy {
        val phoneUtil = PhoneNumberUtil.getInstance()
        phoneUtil.supportedRegions
            .map { isoCode ->
                if (isoCode == Country.getDefaultIsoCode()) {
                    Country.getRussia()
                } else {
                    // Countries other than the default one have no id of the server's country
                    // list here.
                    Country(
                        id = 0,
                        phoneCode = phoneUtil.getCountryCodeForRegion(isoCode).toString(),
                        isoCode = isoCode,
                        name = Locale("", isoCode).displayCountry
                    )
                }
            }
            .sortedBy { it.name }
    }

    /**
     * The phone of the last signed-in profile; empty when none is stored.
     */
    override fun getLastPhone(): String = profileStorage.profileInfo?.phone.orEmpty()

    /**
     * The longest phone number, in digits, of the international numbering plan.
     */
    override fun getPhoneLength(): Int = MAX_PHONE_LENGTH

    /**
     * The dialling code of the default country, with which the phone field starts.
     */
    override fun getDefaultPhone(): String = "+" + getDefaultCountry().phoneCode

    override fun getPhonePattern(): Pattern = PHONE_PATTERN

    override fun getCountries(): Observable<List<Country>> = Observable.fromCallable { countries }

    /**
     * The device's country when it has a dialling code, else the default country.
     */
    override fun getDefaultCountry(): Country {
        val deviceCountry = AuthUtils.getDeviceCountry()
        return countries.firstOrNull { it.isoCode.equals(deviceCountry, ignoreCase = true) }
            ?: Country.getRussia()
    }

    override fun getEmailPattern(): Pattern = Patterns.EMAIL_ADDRESS

    /**
     * The server's default minimum (see SignUpParams, "password_min_length").
     */
    override fun getPasswordMinLength(): Int = PASSWORD_MIN_LENGTH

    /**
     * The app's own client id (its app id), which is what it is registered under at the
     * public-services sign-in.
     */
    override fun getEsiaClientId(): String = SuperappApiCore.apiConfig.appId.toString()

    /**
     * Runs [command] on the superapp's API manager when subscribed, on an I/O thread.
     */
    protected fun <T : Any> executeCommand(command: ApiCommand<T>): Observable<T> =
        WebAuthExtensions.observe(command, SuperappApiCore.getApiManager())

    /**
     * Ends the session on the server (auth.logout for this app's client id).
     */
    fun logout(): Observable<Boolean> =
        executeCommand(LogoutRequest(SuperappApiCore.apiConfig.appId))

    private companion object {
        const val MIN_PHONE_DIGITS = 5
        const val MAX_PHONE_LENGTH = 15
        const val PASSWORD_MIN_LENGTH = 8
        val PHONE_PATTERN: Pattern = Pattern.compile("^\\+?[0-9]{$MIN_PHONE_DIGITS,$MAX_PHONE_LENGTH}$")
    }
}
