/*
 * Blocking migration screen. It shows a caption whose links open through UrlOpener, a fixed title
 * and button label, and a body text filled from the view model's state. The retry button sends
 * MigrateAccount. A ShowMigration effect starts the host's login intent through a result launcher,
 * and a RESULT_OK reply sends MigrationSuccess. A ShowSuccess effect lets the host open the wallet
 * and then finishes the activity. The host must implement MigrationAccountIntegration, and the
 * injected fields must be set before the view model or a caption link is first used.
 */
package ru.quasano.money.migration_account

import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.resources.first.R as SharedResourcesR
import app.resources.third.UrlOpener
import app.ui.buttons.ProgressContentBinding
import app.ui.links.UrlClickHandler
import common.extensions.toSpanned
import javax.inject.Inject
import migration.AccountMigrationEffect
import migration.R
import ru.quasano.money.core.utils.text.Spans
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

class HardMigrationAccountFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webManager: UrlOpener

    private var _binding: ProgressContentBinding? = null

    /**
     * requireNotNull throws if this is used outside the span from onCreateView to onDestroyView.
     */
    private val binding: ProgressContentBinding
        get() = requireNotNull(_binding)

    /**
     * The model is stored under a fixed key in this fragment's store, so it survives configuration
     * changes. The cast to these type arguments is unchecked.
     */
    private val viewModel by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get(
                "hardMigrationAccount",
                MarchViewModel::class.java
            ) as MarchViewModel<LoadState, AccountMigrationAction, AccountMigrationEffect>
    }

    /**
     * This is resolved on first use rather than at attach. A null activity or a host that does not
     * implement the interface throws at that point.
     */
    private val integrationLazy = lazy {
        (activity as MigrationAccountIntegration)
    }

    private val integration: MigrationAccountIntegration
        get() = integrationLazy.value

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ::onLoginResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.captionText.apply {
            text = getString(R.string.migration_account_button_subtitle)
                .toSpanned()
                .let { text ->
                    SpannableString(text).also {
                        // URL spans in the caption are replaced so that clicks open the URL
                        // externally through webManager instead of the default handling.
                        Spans.replaceUrlSpansWithListener(it, object : UrlClickHandler {
                            override fun openUrl(context: Context, url: String) {
                                webManager.openExternal(requireActivity(), url)
                            }
                        })
                    }
                }
            // Without this movement method the link spans would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.titleText.text = getString(R.string.migration_waiting_update)
        binding.primaryButton.text = getString(R.string.migration_to_actual_version)

        // The trailing lambda shows a snackbar with the default error title.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResourcesR.string.error_code_default_title))).show()
        }
    }

    private fun onLoginResult(result: ActivityResult) {
        // Any other result code, including a cancel, leaves the screen in its current state.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.handleAction(AccountMigrationAction.MigrationSuccess)
        }
    }

    private fun showEffect(effect: AccountMigrationEffect) {
        when (effect) {
            is AccountMigrationEffect.ShowMigration -> {
                val intent = integration.getBackIntent()
                loginLauncher.launch(intent)
            }
            is AccountMigrationEffect.ShowSuccess -> {
                // The host starts the wallet first, and only then does this activity finish.
                integration.navigateBack()
                activity?.finish()
            }
        }
    }

    private fun showState(state: LoadState) {
        when (state) {
            is LoadState.LoadingState -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is LoadState.Content -> {
                // A null description falls back to the unknown-error string.
                binding.bodyText.text = state.description?.toSpanned()
                    ?: getString(R.string.migration_unknow_error)

                binding.progressBar.visibility = View.GONE
                // The listener is attached only on Content, so the button does nothing before the
                // first content state arrives.
                binding.primaryButton.setOnClickListener(::onRetryClick)
            }
        }
    }

    /**
     * Each tap sends another migration attempt to the view model.
     */
    private fun onRetryClick(view: View) {
        viewModel.handleAction(AccountMigrationAction.MigrateAccount)
    }
}
