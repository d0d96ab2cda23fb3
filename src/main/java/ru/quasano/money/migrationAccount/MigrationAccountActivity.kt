/*
 * Hosts one of three migration screens in a single fragment container, picking it from two boolean
 * extras that only the companion factories set. It also serves as the fragments'
 * MigrationAccountIntegration: it builds the login intents that continue the flow and the wallet
 * intent that ends it. Hard mode removes the toolbar back button, and when it returns to the
 * wallet it clears the task, so the user cannot go back into the migration screens.
 */
package ru.quasano.money.migrationAccount

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding3.FragmentContainerBinding
import io.you.money.R
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.auth.model.TransferAccountProcessData
import ru.quasano.money.migration_account.HardMigrationAccountFragment
import ru.quasano.money.migration_account.MigrationAccountIntegration
import ru.quasano.money.migration_account.MigrationTransferredAccountFragment
import ru.quasano.money.migration_account.SoftMigrationAccountFragment
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.view.WalletActivity
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ui.theme.BaseThemedActivity

class MigrationAccountActivity: BaseThemedActivity(), MigrationAccountIntegration {

    /**
     * Read once, on first use. A missing extra or a missing extras bundle gives false, so a bare
     * launch counts as a soft update.
     */
    private val isHardUpdateLazy = lazy {
        intent?.extras?.getBoolean(EXTRA_IS_HARD_UPDATE, false) ?: false
    }

    /**
     * Same lazy read as the hard-update flag; only createTransferredAccountIntent sets this extra
     * to true.
     */
    private val isTransferredAccountLazy = lazy {
        intent?.extras?.getBoolean(EXTRA_IS_TRANSFERRED_ACCOUNT, false) ?: false
    }

    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // The navigation bar tint is applied only on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarColor = this.resolveColor(R.attr.colorGhostTint)
        }

        // on recreation the restored fragment is put back into the container
        val fragment: Fragment? =
            if (savedInstanceState == null) {
                // The transferred-account check runs first, so an intent with both flags true
                // shows MigrationTransferredAccountFragment.
                when {
                    isTransferredAccount() -> MigrationTransferredAccountFragment()
                    isHardUpdate() -> HardMigrationAccountFragment()
                    else -> SoftMigrationAccountFragment()
                }
            } else {
                // This can be null if nothing was restored; the transaction below then does not
                // run.
                supportFragmentManager.findFragmentById(R.id.container)
            }

        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    private fun setupToolbar() {
        // Hard mode passes setupBackButton = false, so the toolbar offers no way out of the
        // screen.
        setupToolbarWithBackButton(binding.topBar.toolbar, null, setupBackButton = !isHardUpdate())
    }

    private fun isHardUpdate(): Boolean {
        return isHardUpdateLazy.value
    }

    private fun isTransferredAccount(): Boolean {
        return isTransferredAccountLazy.value
    }

    override fun getNextIntent(): Intent {
        // This is null when the activity came from createHardUpdateIntent, and the null is passed
        // on to LoginActivity unchanged.
        val processData = intent?.extras?.getParcelable<TransferAccountProcessData>(EXTRA_TRANSFERRED_ACCOUNT_DATA)

        return LoginActivity.createIntent(this,
            ProcessType.MIGRATION_TRANSFERRED_ACCOUNT,
            "Migration Transferred Account",
            null,
            processData
        )
    }

    /**
     * Starts the plain migration login process with no process data, unlike getNextIntent.
     */
    override fun getBackIntent(): Intent {
        return LoginActivity.createIntent(
            this,
            ProcessType.MIGRATION,
            "Migration Account",
            null,
            null
        )
    }

    /**
     * When the screen and arguments extras are absent, as with both companion factories, the
     * wallet receives screen 0 and a null bundle.
     */
    override fun navigateBack() {
        val intent =
            WalletActivity.createIntent(
                this, intent.getIntExtra(EXTRA_SCREEN, 0),
                intent.getBundleExtra(EXTRA_ARGUMENTS),
                shouldOpenMigrationSuccess = true
            )
        // In hard mode the new task replaces the current one, so pressing back cannot return to
        // the migration screens.
        if (isHardUpdate()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    companion object {
        private const val EXTRA_IS_HARD_UPDATE = "ru.yandex.money.extra.IS_HARD_UPDATE"

        private const val EXTRA_IS_TRANSFERRED_ACCOUNT = "ru.yandex.money.extra.EXTRA_IS_TRANSFERRED_ACCOUNT"

        private const val EXTRA_TRANSFERRED_ACCOUNT_DATA = "ru.yandex.money.extra.EXTRA_TRANSFERRED_ACCOUNT_DATA"

        private const val EXTRA_SCREEN = "ru.yandex.money.extra.SCREEN"

        private const val EXTRA_ARGUMENTS = "ru.yandex.money.extra.ARGUMENTS"

        /**
         * Passing false opens the soft-update screen with its toolbar back button.
         */
        fun createHardUpdateIntent(context: Context, isHardUpdate: Boolean): Intent {
            return Intent(context, MigrationAccountActivity::class.java)
                .putExtra(EXTRA_IS_HARD_UPDATE, isHardUpdate)
        }

        /**
         * Sets the transferred flag together with the parcelable data that getNextIntent later
         * reads.
         */
        fun createTransferredAccountIntent(context: Context, processData: TransferAccountProcessData): Intent {
            return Intent(context, MigrationAccountActivity::class.java)
                .putExtra(EXTRA_IS_TRANSFERRED_ACCOUNT, true)
                .putExtra(EXTRA_TRANSFERRED_ACCOUNT_DATA, processData)
        }
    }
}
