package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.ui.CustomOauthViewProvider
import com.vk.auth.ui.VkExternalServiceLoginButton.VkIconGravity

/**
 * How an external login service is shown on the OAuth buttons and in the "more" popup: its 28dp icon, its name, the
 * text of its full-width login button and the alias analytics report it under. One entry per [VkOAuthService] that
 * gets a button; [VkOAuthService.FAKE_VK] has none.
 */
enum class VkOAuthServiceInfo(
    val oAuthService: VkOAuthService,
    @DrawableRes private val icon28Res: Int,
    @StringRes private val nameRes: Int,
    @StringRes private val loginTextRes: Int,
    val iconGravity: VkIconGravity = VkIconGravity.START
) {
    VK(VkOAuthService.VK, R.drawable.vk_oauth_vk_icon, R.string.vk_oauth_vk_name, R.string.vk_oauth_vk_login),
    OK(VkOAuthService.OK, R.drawable.vk_oauth_ok_icon, R.string.vk_oauth_ok_name, R.string.vk_oauth_ok_login),
    MAILRU(
        VkOAuthService.MAILRU,
        R.drawable.vk_oauth_mailru_icon,
        R.string.vk_oauth_mailru_name,
        R.string.vk_oauth_mailru_login
    ),
    GOOGLE(
        VkOAuthService.GOOGLE,
        R.drawable.vk_oauth_google_icon,
        R.string.vk_oauth_google_name,
        R.string.vk_oauth_google_login
    ),
    ESIA(
        VkOAuthService.ESIA,
        R.drawable.vk_oauth_esia_icon,
        R.string.vk_oauth_esia_name,
        R.string.vk_oauth_esia_login
    ),
    SBER(
        VkOAuthService.SBER,
        R.drawable.vk_oauth_sber_icon,
        R.string.vk_oauth_sber_name,
        R.string.vk_oauth_sber_login
    ),
    YANDEX(
        VkOAuthService.YANDEX,
        R.drawable.vk_oauth_yandex_icon,
        R.string.vk_oauth_yandex_name,
        R.string.vk_oauth_yandex_login
    ),
    TINKOFF(
        VkOAuthService.TINKOFF,
        R.drawable.vk_oauth_tinkoff_icon,
        R.string.vk_oauth_tinkoff_name,
        R.string.vk_oauth_tinkoff_login
    );

    /**
     * The name analytics report the service under: the entry's name in lower case.
     */
    val alias: String
        get() = name.lowercase()

    /**
     * The host app's own view for this service, shown instead of the button when it asks to be; none unless the host
     * app sets one.
     */
    var customViewProvider: Lazy<CustomOauthViewProvider?>? = null

    fun getIcon28(context: Context): Drawable? = AppCompatResources.getDrawable(context, icon28Res)

    fun getName(context: Context): String = context.getString(nameRes)

    fun getLoginText(context: Context): String = context.getString(loginTextRes)

    companion object {

        /**
         * The entry of [service], or null when the service gets no button.
         */
        fun fromService(service: VkOAuthService): VkOAuthServiceInfo? =
            entries.firstOrNull { it.oAuthService == service }

        /**
         * The entry that the OAuth container builds a button from for [service]; null when the service gets none.
         */
        fun create(service: VkOAuthService): VkOAuthServiceInfo? = fromService(service)
    }
}
