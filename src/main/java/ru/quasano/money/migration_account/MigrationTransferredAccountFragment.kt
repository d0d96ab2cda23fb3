/*
 * Shows the transferred-account migration screen and closes it with a result once the flow
 * finishes. The title, the button label and a caption with clickable links are set when the view
 * is created. After that, everything comes from the view model: the Dismissed state fills the body
 * text and makes the button send MigrationOutcome.Completed, and the Idle effect finishes the
 * activity with RESULT_OK and the host's next intent. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.quasano.money.migration_account

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.toSpannable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.resources.third.UrlOpener
import app.ui.buttons.ProgressContentBinding
import javax.inject.Inject
import app.ui.links.UrlClickHandler
import common.extensions.toSpanned
import migration.TransferredAccountMigrationState
import migration.TransferredAccountMigrationEffect
import migration.R
import app.resources.first.SharedResources
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.text.Spans
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

internal class MigrationTransferredAccountFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webManager: UrlOpener

    private var _binding: ProgressContentBinding? = null
    /**
     * requireNotNull throws if the binding is used before onCreateView or after onDestroyView.
     */
    private val binding: ProgressContentBinding
        get() = requireNotNull(_binding)

    // The host activity provides the navigation out of the migration flow
    private val integration: MigrationAccountIntegration by lazy {
        // The cast runs lazily, on the first Idle effect. A host activity that does not implement
        // MigrationAccountIntegration fails there with ClassCastException.
        activity as MigrationAccountIntegration
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        // The key keeps this view model apart from others in the same store. The generic cast is
        // unchecked, so the factory must build a view model with these type parameters.
        YooViewModelProvider(viewModelStore, viewModelFactory).get("migrationTransferredAccount", RuntimeViewModel::class.java) as RuntimeViewModel<TransferredAccountMigrationState, MigrationOutcome, TransferredAccountMigrationEffect>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProgressContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.captionText.apply {
            // The Spanned from toSpanned is copied into a Spannable so the URL spans can be
            // replaced in place.
            val spannable = getString(R.string.migration_transferred_account_process_button_subtitle)
                .toSpanned()
                .toSpannable()

            // Links in the caption are opened through the web manager
            Spans.replaceUrlSpansWithListener(spannable, object : UrlClickHandler {
                override fun openUrl(context: Context, url: String) {
                    webManager.openExternal(requireActivity(), url)
                }
            })
            text = spannable
            // Without LinkMovementMethod, taps on the click spans would not reach the handler.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.titleText.text = getString(R.string.migration_transferred_account_before_text)
        binding.primaryButton.text = getString(R.string.migration_transferred_account_button)

        // Observing with viewLifecycleOwner ties the state and effect callbacks to the view's
        // lifetime, which is also when binding is non-null. The trailing lambda shows a generic
        // error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    private fun showEffect(effect: TransferredAccountMigrationEffect) {
        if (effect is TransferredAccountMigrationEffect.Idle) {
            activity?.apply {
                // The activity is finished only if the fragment is still attached. A detached
                // fragment ignores the effect.
                setResult(Activity.RESULT_OK, integration.getNextIntent())
                finish()
            }
        }
    }

    private fun showState(state: TransferredAccountMigrationState) {
        // Any other state leaves the body empty and the button without a click listener.
        val isState = state is TransferredAccountMigrationState.Dismissed
        if (isState) {
            binding.bodyText.text = getString(R.string.migration_transferred_account_body)
            // setOnClickListener replaces any earlier listener, so repeated Dismissed states do
            // not stack handlers.
            binding.primaryButton.setOnClickListener { viewModel.handleAction(MigrationOutcome.Completed) }
        }
    }
}
