/*
 * Implements IdentificationMethodsNavigator by delegating intent creation to
 * IdentificationMethodsActivity.createIntent.
 */
package app.identification.navigation

import android.content.Context
import android.content.Intent
import ru.quasano.money.identification.IdentificationMethodsActivity

/**
 * Стандартная навигация на стартовый экран идентификации
 */
internal class DefaultIdentificationMethodsNavigator : IdentificationMethodsNavigator {

    /**
     * The override inherits the interface defaults (null citizen, false flag), and the arguments
     * are passed on unchanged.
     */
    override fun createIdentificationMethodsActivityIntent(
        context: Context,
        citizen: String?,
        showSberIdentification: Boolean
    ): Intent {
        return IdentificationMethodsActivity.createIntent(context, citizen, showSberIdentification)
    }
}
