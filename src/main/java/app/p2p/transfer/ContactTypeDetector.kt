/*
 * Maps the identifier kind that PayeeIdentifierType.determine infers from a raw contact string
 * onto a P2P ContactType.
 */
package app.p2p.transfer

import ru.quasano.money.model.PayeeIdentifierType
import ru.quasano.money.transfers.p2p.model.ContactType

class ContactTypeDetector : ContactTypeMatcher {

    override fun detectContactType(contact: String): ContactType {
        return when (PayeeIdentifierType.determine(contact)) {
            PayeeIdentifierType.PHONE -> ContactType.PHONE
            // Any other identifier type falls back to EMAIL.
            PayeeIdentifierType.ACCOUNT -> ContactType.WALLET
            else -> ContactType.EMAIL
        }
    }
}
