/*
 * Declares the hooks an implementation supplies to adjust the auth UI: a custom-UI switch, a
 * search view, logo setup, a phone hint picker and a service availability check.
 */
package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vk.internal.core.ui.search.BaseVkSearchView

interface AuthUiCustomizer {
    fun isCustomUiEnabled(): Boolean
    fun createSearchView(context: Context): BaseVkSearchView
    fun applyLogo(logoView: ImageView)
    /**
     * May return null when no logo is provided.
     */
    fun getLogo(context: Context): Drawable?
    fun createPhoneHintPicker(fragment: Fragment): PhoneHintPicker
    fun isServiceAvailable(context: Context): Boolean
}
