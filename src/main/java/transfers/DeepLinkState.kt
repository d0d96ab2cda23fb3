/*
 * Contract for mutable deep-link screen state, holding progress visibility and an optional pending
 * transition.
 */
package transfers

import ru.quasano.money.transfers.model.DeepLinkTransition

interface DeepLinkState {

    var isProgressVisible: Boolean

    var deepLinkTransition: DeepLinkTransition?
}
