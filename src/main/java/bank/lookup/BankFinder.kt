package bank.lookup

import app.bank.Bank
import card.mcbp.BankCardInfo

interface BankFinder {

    /**
     * Returns the unknown-bank entry when no bank carries this identifier.
     */
    fun findBySbpId(sbpBankId: String): Bank

    fun findByCard(bankCardInfo: BankCardInfo): Bank
}
