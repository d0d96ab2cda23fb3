/*
 * Implements Navigator by building intents for the about, login, wallet and migration screens.
 * Most methods delegate to LoginActivity.createIntent and differ only in the ProcessType constant
 * and in which optional arguments they pass. Wallet and account-migration intents come from their
 * own activities' factories instead. openAbout is the only method that starts an activity itself;
 * every other method returns an intent that the caller must start.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.quasano.money.AboutActivity
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.auth.model.TransferAccountProcessData
import ru.quasano.money.migrationAccount.MigrationAccountActivity
import ru.quasano.money.view.WalletActivity

internal class NavigatorImpl : Navigator {

    override fun openAbout(context: Context) {
        AboutActivity.start(context)
    }

    /**
     * Passes transferAccountProcessData = null explicitly and leaves skipMainPromos to the
     * factory's default.
     */
    override fun createEnrollmentIntent(
        context: Context,
        authMethod: String,
    ): Intent = LoginActivity.createIntent(
        context, ProcessType.ENROLLMENT, authMethod, transferAccountProcessData = null
    )

    /**
     * The four login builders (this one, VK ID, ESIA and plain login) share one shape: only the
     * ProcessType differs, skipMainPromos is forwarded, and transferAccountProcessData keeps its
     * default.
     */
    override fun createZaltaFenLoginIntent(
        context: Context,
        method: String,
        skipMainPromos: Boolean,
    ): Intent = LoginActivity.createIntent(
        context, ProcessType.LOGIN_SBER_ID, method,
        skipMainPromos = skipMainPromos
    )

    override fun createVkIdLoginIntent(
        context: Context,
        method: String,
        skipMainPromos: Boolean,
    ): Intent = LoginActivity.createIntent(
        context, ProcessType.LOGIN_VK_ID, method,
        skipMainPromos = skipMainPromos
    )

    override fun createEsiaLoginIntent(
        context: Context,
        method: String,
        skipMainPromos: Boolean,
    ): Intent = LoginActivity.createIntent(
        context, ProcessType.LOGIN_ESIA, method,
        skipMainPromos = skipMainPromos
    )

    /**
     * Uses the fixed method label "Migration Account" instead of a caller value. The bare null
     * fills the positional parameter before transferAccountProcessData, so this call depends on
     * the parameter order of LoginActivity.createIntent.
     */
    override fun createTransferredAccountMigrationIntent(
        context: Context,
        transferAccountProcessData: TransferAccountProcessData,
    ): Intent = LoginActivity.createIntent(
        context, ProcessType.MIGRATION_TRANSFERRED_ACCOUNT, "Migration Account",
        null, transferAccountProcessData
    )

    /**
     * addFlags ORs onto any flags the factory set. With NEW_TASK, CLEAR_TASK finishes the
     * activities of the existing task, so the wallet becomes the task's root and Back cannot
     * return to the login screens.
     */
    override fun createWalletIntent(
        context: Context,
        screen: Int,
        args: Bundle?,
        transferSuccess: Boolean,
    ): Intent = WalletActivity.createIntent(
        context,
        screen,
        args,
        shouldOpenTransferSuccess = transferSuccess,
    )
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /**
     * Unlike the migration builder, this accepts a null transferAccountProcessData and forwards it
     * unchanged.
     */
    override fun createTransferredAccountLoginIntent(
        context: Context,
        method: String,
        transferAccountProcessData: TransferAccountProcessData?,
    ): Intent = LoginActivity.createIntent(
        context, ProcessType.LOGIN_TRANSFERRED_ACCOUNT, method,
        transferAccountProcessData = transferAccountProcessData
    )

    override fun createLoginIntent(
        context: Context,
        method: String,
        skipMainPromos: Boolean,
    ): Intent = LoginActivity.createIntent(
        context, ProcessType.LOGIN, method,
        skipMainPromos = skipMainPromos
    )

    override fun createMigrationAccountIntent(
        context: Context,
        transferAccountProcessData: TransferAccountProcessData,
    ): Intent = MigrationAccountActivity.createTransferredAccountIntent(
        context, transferAccountProcessData
    )
}
