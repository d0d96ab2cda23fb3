package ru.quasano.money.onboarding.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem

object OnboardingMain {
    /**
     * Parcelable so the screen state can be saved in a Bundle and restored after recreation.
     */
    sealed class State : Parcelable {
        @Parcelize
        data class Loading(val isFirstOnboardingCall: Boolean) : State()

        @Parcelize
        data class Content(
            val needIdentification: Boolean,
            val settingsItems: List<OnboardingMainItem>,
            val promoItems: List<OnboardingMainItem>,
            //Определяет инициировалась ли загрузка контента из-за изменения темы
            val isThemeChanged: Boolean,
            //Определяет был ли первый запрос на получение информации об онбординге (за сессию)
            val isFirstOnboardingCall: Boolean
        ) : State()
    }
}
