/*
 * Exposes CatalogViewModel's class name plus ".state" as a key, computed once at load.
 */
package ui.payment.state

import ru.quasano.money.catalog.main.domain.CatalogViewModel

private val STATE_KEY = CatalogViewModel::class.java.name + ".state"

/**
 * Ключ состояния [CatalogViewModel].
 */
val stateKey: String
    get() = STATE_KEY
