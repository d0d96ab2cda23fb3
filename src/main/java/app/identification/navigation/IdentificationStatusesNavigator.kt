package app.identification.navigation

import android.content.Context
import android.content.Intent

/**
 * Навигация на итоговый экран сценария идентификации
 */
interface IdentificationStatusesNavigator {

    /**
     * Интент для перехода на итоговый экран
     */
    fun createStatusesIntent(context: Context): Intent
}
