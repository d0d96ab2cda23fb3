/*
 * Shows the list of banks for confirming a me2me transfer, driven by a MarchViewModel that emits
 * screen states and one-off notice effects. onViewCreated sets up the toolbar, the adapter and the
 * retry button before it subscribes, so the binding and the adapter already exist when the first
 * state arrives. A bank tap, a retry tap and a navigation tap each become a BanksAction sent to
 * handleAction. States switch the flip group between loading, error and content, and a progress
 * dialog covers reloads. Effects either finish the hosting activity or show an error snackbar.
 */
package ru.quasano.money.transfers.me2me.confirmationBanksList.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import api.error.Failure
import app.common.messages.ResourceFailureMessageProvider
import app.resources.first.SharedResources
import app.util3.SpacingItemDecoration
import app.view.binding.CardDetailsBinding
import pelvenix.SbpBankListAdapter
import io.you.money.R
import wallet.navigation.IntentFactory
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withFragmentManager
import sbp.banks.state.BanksAction
import sbp.banks.state.ContentState as State
import sbp.banks.state.NoticeState as Effect
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

class Me2MeConfirmationBanksListFragment : Fragment() {

    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lazy block fails
     * with an uninitialized lateinit property.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read only by showErrorNotice, so it has to be set before a ShowFailedNotice effect arrives.
     */
    lateinit var me2MeIntegration: IntentFactory

    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<State, BanksAction, Effect> by lazy {
        // Fetched from the fragment's own store under a fixed key, so the same instance outlives
        // view recreation. The unchecked cast relies on the factory returning a view model with
        // these type parameters.
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("Me2MeConfirmationBanksList", MarchViewModel::class.java) as MarchViewModel<State, BanksAction, Effect>
    }
    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: CardDetailsBinding? = null
    private var adapter: SbpBankListAdapter? = null

    /**
     * Throws IllegalArgumentException when read while no view exists.
     */
    private val bind: CardDetailsBinding get() = requireNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        CardDetailsBinding.inflate(inflater, container,false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; from then on, bind throws until
        // the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initAdapter()
        initViews()

        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = {
                showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title)))
                    .show()
            }
        )
    }

    private fun initAdapter() {
        // Each tap forwards the clicked BankItem as BankPicked.
        adapter = SbpBankListAdapter { viewModel.handleAction(BanksAction.BankPicked(it)) }

        bind.recyclerView.adapter = adapter

        bind.recyclerView.let { recyclerView ->
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    context = recyclerView.context,
                    spacing = recyclerView.resources.getDimensionPixelSize(DimenRes2.spacing)
                )
            )

            // Turns off the change cross-fade, so rows whose content changes are redrawn in place.
            if (recyclerView.itemAnimator is SimpleItemAnimator) {
                (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

    private fun initViews() {
        with(bind) {
            // The retry action on the error view asks for the list again by sending Loading.
            emptyState.setActionListener {
                viewModel.handleAction(BanksAction.Loading)
            }
        }
    }

    private fun showState(state: State) {
        // Initial shows the loader with the list hidden. Both Content and ContentWithLoading show
        // the list, and they differ only in the progress dialog.
        when (state) {
            is State.Initial -> showEmpty()
            is State.Content -> showLoadedBanks(state.bankList)
            is State.ContentWithLoading -> showUpdatingBanks(state.bankList)
            is State.Error -> showError(state.failure)
        }
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.NoticeHidden -> activity?.finish()
            is Effect.ShowFailedNotice -> showErrorNotice(effect.failure)
        }
    }

    private fun showEmpty() {
        with(bind) {
            stateFlipGroup.showLoading()
            group.hide()
        }
    }

    private fun showLoadedBanks(banks: List<BankItem>) {
        updateBanks(banks)
        // Hiding the dialog here ends any reload started by ContentWithLoading.
        hideProgress()
    }

    /**
     * Reloading keeps the current list on screen and puts a progress dialog over it; only
     * Content hides the dialog again.
     */
    private fun showUpdatingBanks(banks: List<BankItem>) {
        updateBanks(banks)
        showProgress()
    }

    private fun showError(failure: Failure) {
        with(bind) {
            // The subtitle is set before flipping, so the error view appears with the mapped
            // failure text.
            emptyState.setSubtitle(errorMessageRepository.getFailureMessage(failure))
            stateFlipGroup.showError()
            group.hide()
        }
    }

    private fun showProgress() {
        withFragmentManager {
            ProgressDialog.show(it)
        }
    }

    private fun hideProgress() {
        withFragmentManager {
            ProgressDialog.hide(it)
        }
    }

    private fun showErrorNotice(failure: Failure) {
        showNoticeSnackbar(Notice.createError(me2MeIntegration.getErrorMessage(resources, failure)))
            .show()
    }

    private fun updateBanks(banks: List<BankItem>) {
        // Skipped while the adapter is null, which happens only before initAdapter runs.
        adapter?.submitList(banks)
        bind.run {
            group.show()
            stateFlipGroup.showContent()
        }
    }

    private fun initToolbar() {
        bind.topBar.apply {
            title = getString(R.string.me2me_confirmation_banks_title)

            collapsingToolbarLayout.apply {
                maxLines = 2
                isExtraMultilineHeightEnabled = true
                // Uses the toolbar height as it is at this call, which places the expanded title
                // below the toolbar.
                expandedTitleMarginTop = toolbar.height
            }

            toolbar.apply {
                setNavigationIcon(DrawableRes2.navigation_icon)
                setNavigationOnClickListener(::onNavigationClick)
            }
        }
    }

    private fun onNavigationClick(view: View) {
        // Back navigation does not pop the fragment. It sends Idle, and any exit follows from what
        // the view model emits in response.
        viewModel.handleAction(BanksAction.Idle)
    }
}
