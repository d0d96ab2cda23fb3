/*
 * Declares the closed set of inputs this flow accepts. These are transfer-account process steps
 * carrying TransferAccountProcessData, login and social-account dialog requests, a prepared legal
 * URL, and payload-free lifecycle signals. Because the class is sealed, a when that covers every
 * subclass needs no else branch.
 */
package jaldaLin.contract

import ru.quasano.money.auth.jaldaLin.domain.LoginSocialAccountViewEntity
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import ru.quasano.money.auth.model.TransferAccountProcessData

internal sealed class JaldaLinAction {

    /**
     * Equality and hashCode come from the data field, so two actions built from equal
     * TransferAccountProcessData compare equal.
     */
    internal data class StartMigrationTransferAccountProcess(val data: TransferAccountProcessData) : JaldaLinAction()

    /**
     * Попытка продолжения процесса миграции.
     */
    internal data class ContinueMigrationTransferAccountProcess(val data: TransferAccountProcessData) : JaldaLinAction()

    internal data class StartLoginTransferAccountProcess(val data: TransferAccountProcessData) : JaldaLinAction()

    internal data class HandleAccountTransferData(
        val data: TransferAccountProcessData
    ) : JaldaLinAction()

    internal data class ShowLoginDialog(val socialAccounts: List<LoginSocialAccountViewEntity>) : JaldaLinAction()

    internal data class OpenSocialAccountDialog(val socialAccountType: SocialAccountType) : JaldaLinAction()

    internal data class LegalUrlPrepared protected constructor(val url: String) : JaldaLinAction()

    /**
     * Kotlin objects have no generated toString, so these singletons override it to print just
     * their simple name, for example "Closed".
     */
    internal object Closed : JaldaLinAction() {
        override fun toString(): String = javaClass.simpleName
    }

    internal object Cancelled : JaldaLinAction() {
        override fun toString(): String = javaClass.simpleName
    }

    internal object Retried : JaldaLinAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * This has the same payload as StartSocialAccountLogin, but it is a separate class, so a
     * handler can tell a selection apart from a login start.
     */
    internal data class SocialAccountSelected(val socialAccountType: SocialAccountType) : JaldaLinAction()

    internal data class StartSocialAccountLogin(val socialAccountType: SocialAccountType) : JaldaLinAction()

    internal object Started : JaldaLinAction() {
        override fun toString(): String = javaClass.simpleName
    }

    internal object Dismissed : JaldaLinAction() {
        override fun toString(): String = javaClass.simpleName
    }

    internal object Completed : JaldaLinAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
