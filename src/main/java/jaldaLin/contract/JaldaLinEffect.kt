/*
 * Declares the closed set of outputs the flow emits. These show a legal URL or dialogs, start or
 * continue the transfer-account process, or send payload-free signals such as Finished, Reset or
 * Refreshed. Several subclasses mirror JaldaLinAction ones with identical payload types, so an
 * action's data can be passed directly into the matching effect.
 */
package jaldaLin.contract

import ru.quasano.money.auth.jaldaLin.domain.LoginSocialAccountViewEntity
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import ru.quasano.money.auth.model.TransferAccountProcessData

internal sealed class JaldaLinEffect {

    internal data class ShowLegal(val url: String) : JaldaLinEffect()

    /**
     * Запустить процесс миграции.
     */
    internal data class StartMigrationTransferAccountProcess(val data: TransferAccountProcessData) : JaldaLinEffect()

    /**
     * Продолжить процесс миграции.
     */
    internal data class ContinueMigrationTransferAccountProcess(val data: TransferAccountProcessData) : JaldaLinEffect()

    /**
     * As in JaldaLinAction, payload-free objects override toString to print only their simple
     * name.
     */
    internal object Finished : JaldaLinEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    internal data class StartLoginTransferAccountProcess(val data: TransferAccountProcessData) : JaldaLinEffect()

    internal object Dismissing : JaldaLinEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    internal object Reset : JaldaLinEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    internal object Hidden : JaldaLinEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    internal data class LoginDialog(val socialAccounts: List<LoginSocialAccountViewEntity>) :
        JaldaLinEffect()

    internal data class ShowSocialAccountDialog(val socialAccountType: SocialAccountType) : JaldaLinEffect()

    internal object Opened : JaldaLinEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    internal object Refreshed : JaldaLinEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Unlike the singletons, Empty is a plain class, so each instance is distinct and equals
     * compares identity.
     */
    internal class Empty protected constructor() : JaldaLinEffect()
}
