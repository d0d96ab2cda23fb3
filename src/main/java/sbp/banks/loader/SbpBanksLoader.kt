/*
 * Declares suspending steps that load, refresh, toggle and merge SBP bank agreements, each
 * returning a BanksAction instead of raw data.
 */
package sbp.banks.loader

import app.transfer.model.Agreement
import ru.quasano.money.transfers.pelvenix.item.BankItem
import sbp.banks.state.BanksAction

interface SbpBanksLoader {

    suspend fun loadBankList(): BanksAction

    suspend fun refreshBankList(bankList: List<BankItem>): BanksAction

    suspend fun updateAgreementState(bankId: String, bankList: List<BankItem>): BanksAction

    suspend fun applyAgreements(bankList: List<BankItem>, agreements: List<Agreement>): BanksAction
}
