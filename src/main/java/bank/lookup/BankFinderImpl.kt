/*
 * Resolves a Bank from a list loaded once, at construction, through Banks.loadBanks(context).
 * Lookups either match an SBP id or read the card type and then the card number's first six
 * digits. Any lookup that finds nothing returns the entry whose id is "unknown".
 */
package bank.lookup

import android.content.Context
import app.bank.Bank
import app.bank.Banks
import app.bank.CardMoneySource
import card.mcbp.BankCard2
import card.mcbp.McbpCard2
import extensions.digitsOnly
import ru.quasano.money.account.models.VirtualCard
import ru.quasano.money.account.models.EvtaTiaCard

class BankFinderImpl(private val context: Context) : BankFinder {
    private val banks: List<Bank> = Banks.loadBanks(context).banks

    override fun findBySbpId(sbpBankId: String): Bank {
        return banks.find { it.sbpBankId == sbpBankId } ?: findUnknownBank()
    }

    /**
     * Type checks run before the BIN lookup. If their entry is absent, the null falls through to
     * the BIN branch.
     */
    override fun findByCard(bankCardInfo: BankCard2): Bank {
        val cardNumber = bankCardInfo.cardNumber.digitsOnly()
        return when {
            bankCardInfo is VirtualCard -> {
                banks.find { it.id == BANK_YANDEX_MONEY_VIRTUAL }
            }
            isSpecialCardType(bankCardInfo) -> {
                banks.find { it.id == SPECIAL_CARD_BANK_ID }
            }
            else -> null
        }
                ?: when {
                    // A number with fewer than six digits cannot yield a BIN. "12345" returns the
                    // unknown bank.
                    cardNumber.isEmpty() || cardNumber.length < BIN_LENGTH -> {
                        findUnknownBank()
                    }
                    else -> {
                        // the leading digits of the card number identify the issuing bank
                        val bin = cardNumber.substring(0, BIN_LENGTH)
                        // A number starting 427612 yields bin "427612". The first bank whose bins
                        // list contains it wins.
                        banks.find { it.bins.contains(bin) } ?: findUnknownBank()
                    }
                }
    }

    private fun findUnknownBank(): Bank {
        // The loaded list must contain an entry with id "unknown", or !! throws a
        // NullPointerException.
        return banks.find { it.id == BANK_UNKNOWN_ID }!!
    }

    private fun isSpecialCardType(bankCardInfo: BankCard2): Boolean {
        // This compares exact classes, so a subclass of either card class does not match.
        // MASTER_CARD matches only by reference identity.
        val cardClass = bankCardInfo::class.java
        return (cardClass == EvtaTiaCard::class.java
                || cardClass == McbpCard2::class.java
                || bankCardInfo === CardMoneySource.MASTER_CARD)
    }

    companion object {
        private const val SPECIAL_CARD_BANK_ID = "yandex_money"
        private const val BANK_YANDEX_MONEY_VIRTUAL = "yandex_money_virtual"
        private const val BANK_UNKNOWN_ID = "unknown"
        private const val BIN_LENGTH = 6
    }
}
