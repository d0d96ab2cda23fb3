/*
 * Implements the bank-list steps by calling SbpTransferApiRepository and folding each result into
 * a BanksAction for success or failure. Participants are loaded for the ME2ME_PULL scenario in the
 * receiver role and converted to BankItems. Fetched agreements are returned together with the
 * caller's list, and applyAgreements marks each bank as selected according to a GRANTED agreement.
 * No state is kept, so every call works only on the list passed in and returns a new list.
 */
package sbp.banks.loader

import android.content.res.Resources
import app.me2me.injectors.toBankItems
import app.transfer.model.Agreement
import bank.lookup.BankFinder
import ru.quasano.money.transfers.api.model.AgreementStateType
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType
import ru.quasano.money.transfers.pelvenix.adapter.SbpBankViewEntity
import ru.quasano.money.transfers.pelvenix.item.BankItem
import sbp.banks.state.BanksAction
import transfer.options.SbpTransferApiRepository

class SbpBanksLoaderImpl(
    private val repository: SbpTransferApiRepository,
    private val resources: Resources,
    private val packageName: String,
    private val banksManager: BankFinder
) : SbpBanksLoader {

    override suspend fun loadBankList(): BanksAction {
        return repository.sbpV2Participants(
            ParticipantsScenarioType.ME2ME_PULL,
            ParticipantsRoleType.RECEIVER
        ).fold(
            onSuccess = {
                BanksAction.ParticipantsSuccessLoaded(
                    bankList = it.items.toBankItems(
                        resources = resources,
                        packageName = packageName,
                        banksManager = banksManager
                    )
                )
            },
            onFailure = { BanksAction.FailedLoaded(it) }
        )
    }

    override suspend fun refreshBankList(bankList: List<BankItem>): BanksAction {
        return repository.getSbpMe2MeAgreements().fold(
            onSuccess = { BanksAction.AgreementsSuccessLoaded(it.agreements, bankList) },
            onFailure = { BanksAction.FailedLoaded(it) },
        )
    }

    override suspend fun updateAgreementState(bankId: String, bankList: List<BankItem>): BanksAction {
        // first throws NoSuchElementException if no item has this bankId, and it does so before
        // any request is sent.
        val status = bankList.first {
            it.sbpBankViewEntity.bankId == bankId
        }

        // Grants the agreement for a bank that is not selected yet, otherwise revokes it
        return repository.postSbpMe2MeAgreements(
            bankId = bankId,
            state = if (!status.sbpBankViewEntity.isSelected) AgreementStateType.GRANTED else AgreementStateType.REVOKED
        ).fold(
            onSuccess = { resp ->
                val isGranted =  resp.agreement.state == AgreementStateType.GRANTED
                BanksAction.ShowBankList(bankList.map {
                    // Only the matching bank takes the state the server returned, which may differ
                    // from the requested one, and all other items are kept as they are.
                    if (bankId == it.sbpBankViewEntity.bankId) {
                        it.copy(sbpBankViewEntity = it.sbpBankViewEntity.copy(isSelected = isGranted))
                    } else {
                        it
                    }
                })
            },
            onFailure = { BanksAction.FailedAgreementRefreshed(it) },
        )
    }

    override suspend fun applyAgreements(
        bankList: List<BankItem>,
        agreements: List<Agreement>
    ): BanksAction =
        BanksAction.ShowBankList(bankList.map { bankItem ->
            val agreement = agreements.find { it.bankId == bankItem.sbpBankViewEntity.bankId }
            // find takes the first agreement with a matching bank id. A bank with no agreement, or
            // with one that is not GRANTED, becomes unselected, so an earlier selection can be
            // cleared here.
            val isSelected = agreement?.state == AgreementStateType.GRANTED
            bankItem.copy(sbpBankViewEntity = bankItem.sbpBankViewEntity.copy(isSelected = isSelected))
        })
}
