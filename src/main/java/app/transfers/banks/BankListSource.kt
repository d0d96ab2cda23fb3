/*
 * Declares the bank picker's operations, each returning a BankListState: loading participants for
 * a scenario and role, filtering by name, finding the preselected bank, and rebuilding the lists
 * around a picked bank.
 */
package app.transfers.banks

import banklist.state.BankListState
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType
import ru.quasano.money.transfers.pelvenix.item.BankItem

interface BankListSource {

    suspend fun loadBanks(
        scenario: ParticipantsScenarioType,
        role: ParticipantsRoleType
    ): BankListState

    fun filterBanks(query: String, bankList: List<BankItem>): BankListState

    fun findPreferredBank(bankList: List<BankItem>): BankListState

    fun buildBankListsWithSelection(
        bankId: String,
        bankList: List<BankItem>,
        filteredBankList: List<BankItem>
    ): BankListState
}
