package app.auth.jaldalin

import jaldaLin.contract.JaldaLinAction
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import ru.quasano.money.auth.model.TransferAccountProcessData

/**
 * Turns the inputs of the login invite screen into the next action of its flow; each result is fed
 * back to JaldaLinBusinessLogic, which chooses the effect to show.
 */
internal interface JaldaLinStateMapper {

    /**
     * Social accounts offered in the login dialog, as the action that opens it.
     */
    fun loadLoginSocialAccounts(): JaldaLinAction

    /**
     * The action that follows the choice of [socialAccountType] in the login dialog.
     */
    fun mapSocialAccount(socialAccountType: SocialAccountType): JaldaLinAction

    /**
     * The action that starts or continues the account transfer process described by [data].
     */
    fun mapTransferAccountProcess(data: TransferAccountProcessData): JaldaLinAction
}
