/*
 * Defines the closed set of inputs for the onboarding main screen's runtime view model. Signals
 * without data are singleton objects, and cases with a payload are data classes, so a `when` over
 * this sealed type can be checked for exhaustiveness.
 */
package ru.quasano.money.onboarding.main

import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem

sealed class OnboardingMainEvent {
    object Back : OnboardingMainEvent() {
        /**
         * Objects get no generated toString, so without this override the default would print the
         * class name plus an identity hash; here it prints just "Back", like the readable output
         * data classes get.
         */
        override fun toString(): String = this::class.java.simpleName
    }

    object Close : OnboardingMainEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    object Refresh : OnboardingMainEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    object Retry : OnboardingMainEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    object Logout : OnboardingMainEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    object Started : OnboardingMainEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    object Reload : OnboardingMainEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    /**
     * With the default, a caller can send UpdateTopUp() without stating the result, and that
     * counts as unsuccessful.
     */
    data class UpdateTopUp(val isTopUpResultSuccess: Boolean = false) : OnboardingMainEvent()
    /**
     * A null cardId is the default and is a separate case from any given card id.
     */
    data class UpdateVirtualCard(val cardId: String? = null) : OnboardingMainEvent()
    data class VirtualCardDeleted(val cardNumber: String) : OnboardingMainEvent()
    data class UpdateSelectTheme(val themeName: String) : OnboardingMainEvent()

    data class ItemClick(val item: OnboardingMainItem) : OnboardingMainEvent()

    /**
     * ShowData carries app and promo items as separate lists; by default isThemeChanged is false
     * and effect is null, so a plain content update carries neither the flag nor an effect.
     */
    data class ShowData(
        val isNeedIdentification: Boolean,
        val appItems: List<OnboardingMainItem>,
        val promoItems: List<OnboardingMainItem>,
        val isThemeChanged: Boolean = false,
        val effect: OnboardingMainAction? = null
    ) : OnboardingMainEvent()

    /**
     * Unlike ShowData, this event must always carry an effect.
     */
    data class ShowSettingsScreen(val effect: OnboardingMainAction) : OnboardingMainEvent()
}
