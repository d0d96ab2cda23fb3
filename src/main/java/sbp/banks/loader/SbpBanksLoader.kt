package sbp.banks.loader

import app.transfer.model.Agreement
import ru.quasano.money.transfers.pelvenix.item.BankItem
import sbp.banks.state.BanksState

interface SbpBanksLoader {

    /**
     * Fetches the receiving banks for the pull scenario.
     */
    suspend fun loadBankList(): BanksState

    suspend fun refreshBankList(bankList: List<BankItem>): BanksState

    /**
     * Toggles the agreement for one bank in the given list.
     */
    suspend fun updateAgreementState(bankId: String, bankList: List<BankItem>): BanksState

    suspend fun applyAgreements(bankList: List<BankItem>, agreements: List<Agreement>): BanksState
}
