/*
 * Contract for the suspend operations of the me2me agreement flow. Each operation reports its
 * result as an AgreementAction value, not as raw repository data.
 */
package sbp.me2me

import app.agreement.state.AgreementAction
import me2me.transfer.acceptance.Me2MeTransferAcceptanceParams
import ru.quasano.money.auth.model.TokenType

interface Me2MeActions {

    /**
     * Установка значения необходимости подтверждения
     *
     * @param bankId - идентиифкатор банка
     * @param isGranted - свойство подтверждения
     */
    suspend fun setAgreementState(bankId: String, isGranted: Boolean): AgreementAction

    /**
     * Confirms the operation identified by requestId. auxTokenConfirmationEnabled defaults to
     * true, so a caller that omits it takes the AUX-token path whenever tokenRequired is AUX.
     */
    suspend fun confirmOperation(
        requestId: String,
        tokenRequired: TokenType?,
        auxTokenConfirmationEnabled: Boolean = true
    ): AgreementAction

    suspend fun showConfirmation(params: Me2MeTransferAcceptanceParams, isGranted: Boolean): AgreementAction

    suspend fun hasGrantedAgreement(bankId: String): AgreementAction

}
