/*
 * Supplies bank list states for a bank picker. Banks are fetched from SbpTransferApiRepository and
 * converted to BankItem values. Filtering, preselection lookup and marking a picked bank then work
 * on lists the caller passes back in. Only loadBanks suspends and touches the network; the other
 * methods are pure transformations that return new lists or items and never modify their inputs.
 */
package app.transfers.banks

import android.content.res.Resources
import api.result.Outcome
import app.me2me.injectors.toBankItems
import banklist.state.BankListState
import bank.lookup.BankFinder
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType
import ru.quasano.money.transfers.pelvenix.item.BankItem
import transfer.options.SbpTransferApiRepository

class DefaultBankListSource(
    private val repository: SbpTransferApiRepository,
    private val resources: Resources,
    private val packageName: String,
    private val banksManager: BankFinder
) : BankListSource {

    override suspend fun loadBanks(
        scenario: ParticipantsScenarioType,
        role: ParticipantsRoleType
    ): BankListState = when (val result = repository.sbpV2Participants(scenario, role)) {
        is Outcome.Success -> BankListState.SuccessLoaded(
            result.value.items.toBankItems(
                resources,
                packageName,
                banksManager
            )
        )
        is Outcome.Failure -> BankListState.FailedLoaded(result.error)
    }

    override fun filterBanks(query: String, bankList: List<BankItem>): BankListState {
        // An empty query returns the list unchanged. Otherwise names are matched by
        // case-insensitive substring, so "bank" matches "First Bank".
        return if (query.isEmpty())
            BankListState.BankListFiltered(bankList)
        else
            BankListState.BankListFiltered(bankList.filter { bank ->
                bank.sbpBankViewEntity.name.contains(query, true)
            })
    }

    override fun findPreferredBank(bankList: List<BankItem>): BankListState {
        // The list must hold at least one selected item. If none is selected, including when the
        // list is empty, first throws NoSuchElementException.
        return BankListState.PickedBankItemReceived(bankList.first { bankItem ->
            bankItem.sbpBankViewEntity.isSelected
        })
    }

    override fun buildBankListsWithSelection(
        bankId: String,
        bankList: List<BankItem>,
        filteredBankList: List<BankItem>
    ): BankListState = BankListState.RefreshBankListAfterBankPicked(
        bankList.map { bankItem ->
            bankItem.markSelectedBank(bankId)
        },
        filteredBankList.map { bankItem ->
            bankItem.markSelectedBank(bankId)
        },
        true
    )

    /**
     * Returns a copy with the flag recomputed. For example, marking "b2" over b1 (selected) and b2
     * gives b1 unselected and b2 selected.
     */
    private fun BankItem.markSelectedBank(selectedBankId: String): BankItem {
        return copy(
            sbpBankViewEntity = sbpBankViewEntity.copy(
                isSelected = sbpBankViewEntity.bankId == selectedBankId
            )
        )
    }
}
