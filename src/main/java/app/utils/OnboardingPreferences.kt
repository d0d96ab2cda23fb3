/*
 * Stores two onboarding flags in a private SharedPreferences file named after the class. Instances
 * come only from create. Both flags read as true until written, so a fresh install shows
 * onboarding. Only the all-offers flag has a setter in this class.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

class OnboardingPreferences private constructor(private val preferences: SharedPreferences) {

    companion object {

        @JvmStatic
        fun create(context: Context): OnboardingPreferences {
            // The application context is used so the held preferences do not keep a shorter-lived
            // context such as an activity alive.
            val preferences = context
                .applicationContext
                .getSharedPreferences(OnboardingPreferences::class.java.name, Context.MODE_PRIVATE)
            return OnboardingPreferences(preferences)
        }
    }

    fun isOnboardingNeeded(): Boolean {
        return preferences.getBoolean("isNeedToShowOnboarding", true)
    }

    fun isOnboardingNeededOnAllOffers(): Boolean {
        return preferences.getBoolean("isNeedToShowOnboardingOnAllOffersScreen", true)
    }

    fun setOnboardingNeededOnAllOffers(value: Boolean) {
        preferences.edit()
            .putBoolean("isNeedToShowOnboardingOnAllOffersScreen", value)
            .apply()
    }
}
