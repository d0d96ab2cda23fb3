package app.identification.navigation

import android.content.Context
import android.content.Intent

/**
 * Навигация по стартовому экрану сценария идентификации
 */
interface IdentificationMethodsNavigator {

    /**
     * Интент для перехода на стартовый экран
     */
    fun createIdentificationMethodsActivityIntent(
        context: Context,
        citizen: String? = null,
        showSberIdentification: Boolean = false
    ): Intent
}
