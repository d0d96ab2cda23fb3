/*
 * Shows the soft account-migration offer and runs a round trip to a separate migration screen.
 * LoadState drives the progress bar and body text, and Content enables the button that sends
 * MigrateAccount. A ShowMigration effect starts the host's back intent through resultLauncher. If
 * that screen returns RESULT_OK, MigrationSuccess is sent back to the view model. A ShowSuccess
 * effect asks the host to navigate back and finishes the activity. The launcher is registered when
 * the fragment is constructed, because registerForActivityResult must be called before the
 * fragment is started.
 */
package ru.quasano.money.migration_account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.toSpannable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.resources.third.UrlOpener
import app.ui.buttons.ProgressContentBinding
import javax.inject.Inject
import app.ui.links.UrlClickHandler
import common.extensions.toSpanned
import migration.AccountMigrationEffect
import migration.R
import app.resources.first.SharedResources
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.text.Spans
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

internal class SoftMigrationAccountFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webManager: UrlOpener

    private var _binding: ProgressContentBinding? = null
    /**
     * Throws if accessed outside the view's lifetime, for example by a state arriving after
     * onDestroyView.
     */
    private val binding: ProgressContentBinding
        get() = requireNotNull(_binding)

    // The host activity provides the navigation out of the migration flow
    private val integration: MigrationAccountIntegration by lazy {
        // The cast runs lazily, on the first ShowMigration or ShowSuccess effect. A host activity
        // that does not implement MigrationAccountIntegration fails there.
        activity as MigrationAccountIntegration
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        // The "softMigrationAccount" key separates this view model in the store. The unchecked
        // cast assumes the factory builds a view model typed with LoadState,
        // AccountMigrationAction and AccountMigrationEffect.
        YooViewModelProvider(viewModelStore, viewModelFactory).get("softMigrationAccount", RuntimeViewModel::class.java) as RuntimeViewModel<LoadState, AccountMigrationAction, AccountMigrationEffect>
    }

    // Reports a successful migration screen result back to the view model
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any other result code, such as a cancel, sends nothing, so the view model keeps
                // its current state.
                viewModel.handleAction(AccountMigrationAction.MigrationSuccess)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProgressContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the old view hierarchy is not held after the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.captionText.apply {
            // Converted to a Spannable so replaceUrlSpansWithListener can swap the URL spans in
            // place.
            val spannable = getString(R.string.migration_account_soft_button_subtitle)
                .toSpanned()
                .toSpannable()

            // Links in the caption are opened through the web manager
            Spans.replaceUrlSpansWithListener(spannable, object : UrlClickHandler {
                override fun openUrl(context: Context, url: String) {
                    webManager.openExternal(requireActivity(), url)
                }
            })
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.titleText.text = getString(R.string.migration_account_title)
        binding.primaryButton.text = getString(R.string.migration_account_button)

        // The callbacks follow viewLifecycleOwner, which matches the period when binding is set.
        // The trailing lambda shows a default error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    private fun showEffect(effect: AccountMigrationEffect) {
        if (effect is AccountMigrationEffect.ShowMigration) {
            val intent = integration.getBackIntent()
            // The intent comes from getBackIntent. Its result is delivered to resultLauncher's
            // callback above.
            resultLauncher.launch(intent)
        } else if (effect is AccountMigrationEffect.ShowSuccess) {
            // The host navigates back first, then the activity finishes. If the fragment is
            // detached, only the navigation runs.
            integration.navigateBack()
            activity?.finish()
        }
    }

    private fun showState(state: LoadState) {
        if (state is LoadState.LoadingState) {
            // The progress bar is hidden again only by a Content state. Other states leave its
            // visibility as it is.
            binding.progressBar.visibility = View.VISIBLE
        } else if (state is LoadState.Content) {
            // A null description falls back to the migration_account_body string. A non-null one
            // is parsed with toSpanned.
            binding.bodyText.text = state.description?.toSpanned() ?: getString(R.string.migration_account_body)
            binding.progressBar.visibility = View.GONE
            // The button has no listener until Content arrives, so taps during loading do nothing.
            binding.primaryButton.setOnClickListener { viewModel.handleAction(AccountMigrationAction.MigrateAccount) }
        }
    }

}
