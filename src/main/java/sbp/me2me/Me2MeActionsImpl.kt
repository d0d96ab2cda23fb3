/*
 * Implements the me2me agreement actions on top of the SBP transfer repository and the wallet
 * operation repositories, turning each Outcome into an AgreementAction. setAgreementState posts an
 * agreement for one bank, and hasGrantedAgreement reads the agreements back. confirmOperation uses
 * the alternate operation repository when an AUX token is both required and enabled, and the
 * default one otherwise. showConfirmation makes no request and only formats the amount. The class
 * has no fields beyond its injected collaborators, so the calls carry no state from one to the
 * next.
 */
package sbp.me2me

import account.AccountProvider
import api.result.Outcome
import app.agreement.state.AgreementAction
import app.datetime.format.MoneyFormatter
import me2me.transfer.acceptance.Me2MeTransferAcceptanceParams
import ru.quasano.money.auth.model.TokenType
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.transfers.api.model.AgreementStateType
import transfer.options.SbpTransferApiRepository
import wallet.api.services.WalletOperationRepositories
import wallet.navigation.IntentFactory

class Me2MeActionsImpl(
    private val sbpTransferApiRepository: SbpTransferApiRepository,
    private val walletOperationApiRepositoryProvider: WalletOperationRepositories,
    private val currencyFormatter: MoneyFormatter,
    private val accountProvider: AccountProvider,
    private val me2MeIntegration: IntentFactory
) : Me2MeActions {

    override suspend fun setAgreementState(
        bankId: String,
        isGranted: Boolean
    ): AgreementAction {
        // isGranted maps to GRANTED or REVOKED. The action returned follows the state the server
        // reports back, not the state that was requested.
        return when (val result = sbpTransferApiRepository.postSbpMe2MeAgreements(
            bankId = bankId, state = if (isGranted) AgreementStateType.GRANTED else AgreementStateType.REVOKED)) {
            is Outcome.Success -> {
                // A GRANTED reply gives Unlinking and any other state gives Unlinked. On failure,
                // FailedAgreementRefreshed carries the negated request: a failed grant passes
                // false.
                if (result.value.agreement.state == AgreementStateType.GRANTED) {
                    AgreementAction.Unlinking
                } else {
                    AgreementAction.Unlinked
                }
            }
            is Outcome.Failure -> AgreementAction.FailedAgreementRefreshed(!isGranted)
        }
    }

    override suspend fun confirmOperation(
        requestId: String,
        tokenRequired: TokenType?,
        auxTokenConfirmationEnabled: Boolean
    ): AgreementAction {

        // The alternate repository is used only when tokenRequired is AUX and
        // auxTokenConfirmationEnabled is true. Any other combination, including a null token type,
        // confirms through the default repository.
        val result = if (tokenRequired == TokenType.AUX && auxTokenConfirmationEnabled) {
            // The account is force-unwrapped, so this throws NullPointerException when
            // accountProvider has no account.
            if (me2MeIntegration.isValidToken(accountProvider.account!!.accountId)) {
                walletOperationApiRepositoryProvider.getOperationRepositoryAlternate().confirmOperation(requestId)
            } else {
                // When the account has no valid token, the method returns Checking early and sends
                // no confirmation request.
                return AgreementAction.Checking
            }
        } else {
            walletOperationApiRepositoryProvider.getOperationRepository().confirmOperation(requestId)
        }

        return when (result) {
            is Outcome.Success -> AgreementAction.Confirming
            is Outcome.Failure -> AgreementAction.ConfirmOperationFail(result.error)
        }
    }

    override suspend fun showConfirmation(
        params: Me2MeTransferAcceptanceParams,
        isGranted: Boolean
    ): AgreementAction {

        val amount = currencyFormatter.formatTwoDigits(params.amount, YmCurrency(params.currencyCode))

        // Each call returns ReadyToShowContent with the formatted amount as a string, the given
        // isGranted and a constant true as the last argument.
        return AgreementAction.ReadyToShowContent(
            params,
            amount.toString(),
            isGranted,
            true
        )
    }

    override suspend fun hasGrantedAgreement(bankId: String): AgreementAction {
        return when (val agreements = sbpTransferApiRepository.getSbpMe2MeAgreements()) {
            is Outcome.Success -> {
                AgreementAction.AgreementLoaded(
                    isGranted = agreements.value.agreements.any {
                        it.bankId == bankId && it.state == AgreementStateType.GRANTED
                    }
                )
            }
            is Outcome.Failure -> {
                // On failure the action is built from AgreementLoaded's default arguments, and the
                // error is not passed on.
                AgreementAction.AgreementLoaded()
            }
        }
    }
}
