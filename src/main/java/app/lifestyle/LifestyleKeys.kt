/*
 * Builds two keys by appending ".state" and ".action" to CatalogLifestyleViewModel's qualified
 * class name, computed once and returned as is.
 */
package app.lifestyle

import ru.quasano.money.catalog.lifestyle.domain.CatalogLifestyleViewModel

internal object LifestyleKeys {
    private val STATE_KEY = CatalogLifestyleViewModel::class.java.name + ".state"
    private val ACTION_KEY = CatalogLifestyleViewModel::class.java.name + ".action"

    fun getStateKey(): String {
        return STATE_KEY
    }

    fun getActionKey(): String {
        return ACTION_KEY
    }
}
