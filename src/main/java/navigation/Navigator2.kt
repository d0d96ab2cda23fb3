package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.quasano.money.auth.model.TransferAccountProcessData

/**
 * Builds intents and starts screens for the auth flow so callers never reference the activity
 * classes directly.
 */
interface Navigator {

    fun openAbout(context: Context)

    fun createEnrollmentIntent(context: Context, authMethod: String): Intent

    fun createZaltaFenLoginIntent(context: Context, method: String, skipMainPromos: Boolean): Intent

    fun createVkIdLoginIntent(context: Context, method: String, skipMainPromos: Boolean): Intent

    fun createEsiaLoginIntent(context: Context, method: String, skipMainPromos: Boolean): Intent

    /**
     * The transfer data is required here, unlike the login variant, where it may be null.
     */
    fun createTransferredAccountMigrationIntent(
        context: Context,
        transferAccountProcessData: TransferAccountProcessData
    ): Intent

    /**
     * Returns an intent that clears the current task, so it suits only the hand-off after
     * authentication; after the login of a moved account ([transferSuccess]) the wallet says that
     * the move has started.
     */
    fun createWalletIntent(context: Context, screen: Int, args: Bundle?, transferSuccess: Boolean): Intent

    fun createTransferredAccountLoginIntent(
        context: Context,
        method: String,
        transferAccountProcessData: TransferAccountProcessData?
    ): Intent

    fun createLoginIntent(context: Context, method: String, skipMainPromos: Boolean): Intent

    fun createMigrationAccountIntent(
        context: Context,
        transferAccountProcessData: TransferAccountProcessData
    ): Intent
}
