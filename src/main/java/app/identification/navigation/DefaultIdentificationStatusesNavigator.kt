/*
 * Implements IdentificationStatusesNavigator by returning the intent built by
 * IdentificationStatusesActivity.createIntent for the given context, with no other state or logic.
 */
package app.identification.navigation

import android.content.Context
import android.content.Intent
import ru.quasano.money.identification.IdentificationStatusesActivity

/**
 * Стандартная навигация на итоговый экран идентификации
 */
internal class DefaultIdentificationStatusesNavigator : IdentificationStatusesNavigator {

    override fun createStatusesIntent(context: Context): Intent {
        return IdentificationStatusesActivity.createIntent(context)
    }
}
