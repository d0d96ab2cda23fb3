package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vk.internal.core.ui.search.BaseVkSearchView

/**
 * The host app's look in the auth screens: its name and icons ([clientUiInfo]) and whether the
 * phone entry offers the system phone-number selector. It is the UI customizer the auth screens
 * read (AuthLibBridge.authRegistry): the library's own screens, with the host app's icon as logo.
 */
class AuthUiManager(
    private val clientUiInfo: ClientUiInfo,
    val isPhoneSelectorEnabled: Boolean
) : AuthUiCustomizer {

    /**
     * The host app's name and icons shown on the auth screens.
     */
    fun getClientAppInfo(): ClientUiInfo = clientUiInfo

    /**
     * The auth screens are the library's own; the host app replaces none of them.
     */
    override fun isCustomUiEnabled(): Boolean = false

    override fun createSearchView(context: Context): BaseVkSearchView = BaseVkSearchView(context)

    /**
     * The large logo of the landing screens: the host app's 56 dp icon.
     */
    override fun applyLogo(logoView: ImageView) {
        logoView.setImageDrawable(clientUiInfo.icon56)
    }

    /**
     * The toolbar picture of the auth screens: the host app's 48 dp icon.
     */
    override fun getLogo(context: Context): Drawable? = clientUiInfo.icon48

    override fun createPhoneHintPicker(fragment: Fragment): PhoneHintPicker = FragmentPhoneHintPicker(fragment)

    /**
     * The auth screens are offered wherever the library runs.
     */
    override fun isServiceAvailable(context: Context): Boolean = true
}
