/*
 * Persists a profile's first and last names, phone, photo and email in a private SharedPreferences
 * file. A userInfoExists flag decides whether anything is read back. Assigning null clears all six
 * keys, and any other assignment overwrites them, each through a single editor.
 */
package com.vk.auth.main

import android.content.Context
import android.content.SharedPreferences
import com.vk.superapp.api.dto.account.AccountInfo

open class ProfileInfoPrefsStorage(context: Context) : ProfileInfoStorage {

    private val prefs = context.getSharedPreferences("com.vk.superappkit.vkconnect", Context.MODE_PRIVATE)

    override var profileInfo: AccountInfo?
        get() = if (prefs.getBoolean("userInfoExists", false)) {
            AccountInfo(
                prefs.getString("firstName", null),
                prefs.getString("lastName", null),
                prefs.getString("phone", null),
                prefs.getString("photo200", null),
                prefs.getString("email", null),
                null,
                null
            )
        } else {
            null
        }
        set(userInfo) {
            @Suppress("NAME_SHADOWING")
            prefs.edit().let { prefs ->
                if (userInfo != null) {
                    // The flag is set even if every field is null, so the getter then returns an
                    // AccountInfo whose fields are all null rather than null.
                    prefs.putBoolean("userInfoExists", true)
                    prefs.putString("firstName", userInfo.firstName)
                    prefs.putString("lastName", userInfo.lastName)
                    prefs.putString("phone", userInfo.phone)
                    prefs.putString("photo200", userInfo.photo200)
                    prefs.putString("email", userInfo.email)
                } else {
                    prefs.remove("userInfoExists")
                    prefs.remove("firstName")
                    prefs.remove("lastName")
                    prefs.remove("phone")
                    prefs.remove("photo200")
                    prefs.remove("email")
                }
            }.apply()
        }

    companion object
}
