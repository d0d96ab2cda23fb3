/*
 * Supplies SharedPreferences by name, always in MODE_PRIVATE, from the context held by
 * AnonymousFeatureManagerUtils.
 */
package com.vk.superapp.toggles

import android.content.Context
import android.content.SharedPreferences

internal class PreferencesProvider(
    private val utils: AnonymousFeatureManagerUtils
) : (String) -> SharedPreferences {

    override fun invoke(name: String): SharedPreferences {
        return utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
