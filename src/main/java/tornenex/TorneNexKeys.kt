/*
 * Builds state and action key strings prefixed with TorneNexViewModel's fully qualified class
 * name.
 */
package tornenex

import ru.quasano.money.catalog.transfer.domain.TorneNexViewModel

internal val stateKey = "${TorneNexViewModel::class.java.name}.state"
internal val actionKey = "${TorneNexViewModel::class.java.name}.action"
