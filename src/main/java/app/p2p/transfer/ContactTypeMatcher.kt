/*
 * Classifies a contact string into a ContactType for P2pTransferPresenter.
 */
package app.p2p.transfer

import ru.quasano.money.transfers.p2p.model.ContactType

interface ContactTypeMatcher {

    fun detectContactType(contact: String): ContactType
}
