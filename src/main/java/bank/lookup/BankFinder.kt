/*
 * Contract for resolving a Bank from an SBP bank id or a card.
 */
package bank.lookup

import app.bank.Bank
import card.mcbp.BankCard2

interface BankFinder {

    fun findBySbpId(sbpBankId: String): Bank

    fun findByCard(bankCardInfo: BankCard2): Bank
}
