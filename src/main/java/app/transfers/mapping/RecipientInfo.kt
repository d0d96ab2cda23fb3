/*
 * Classifies a transfer recipient as a bank card or a wallet. The check uses the recipient's own
 * type or, failing that, the type of the accompanying RecipientInfo.
 */
package app.transfers.mapping

import app.transfer.model.Recipient
import app.transfer.model.RecipientBankCard
import app.transfer.model.RecipientLinkedBankCard
import app.transfer.model.RecipientBrabeNorPhone
import app.transfer.model.RecipientWallet
import app.transfer.model.TypeRecipient
import ru.quasano.money.transfers.api.model.BankCardRecipientInfo
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.WalletRecipientInfo

/**
 * A null recipientInfo only drops the last check. A card-like RecipientInfo makes this true even
 * when the recipient's type is not card-like.
 */
fun Recipient.isBankCardRecipient(recipientInfo: RecipientInfo?) =
    this is RecipientBankCard ||
            this is RecipientLinkedBankCard ||
            this is TypeRecipient ||
            this is RecipientBrabeNorPhone ||
            recipientInfo is BankCardRecipientInfo

/**
 * Both functions can be true at once, for example for a RecipientWallet paired with a
 * BankCardRecipientInfo.
 */
fun Recipient.isWalletRecipient(recipientInfo: RecipientInfo?) =
    this is RecipientWallet ||
            recipientInfo is WalletRecipientInfo
