/*
 * Shows a refreshable list of partner cashbacks driven by a MarchViewModel. Pull to refresh, retry
 * on the error view and item taps become actions sent through handleAction, and the model's states
 * and effects come back through observe into showState and showEffect. States switch stateFlipView
 * between progress, content and error and set the refresh spinner, while effects open a web page
 * or show a snackbar. Injection in onCreate must run before viewModel is first read in
 * onViewCreated, because the lazy getter uses factory. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.quasano.money.cashback.partnerCashbacks.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import cashbackui.CashbacksAdapter
import cashbackui.CashbackErrorMapper
import ui.binding3.LargeEmptyListBinding
import app.util3.SpacingItemDecoration
import cashbackitems.CashbackItem
import api.error.Failure
import ids.CategoryStrings
import app.cashback.web.CashbackNavigation
import app.common.messages.ResourceFailureMessageProvider
import cashback2.PartnerCashbacksAction as Action
import cashback2.Effect
import cashback2.State
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.cashback.partnerCashbacks.impl.PartnerCashbacksViewModelFactory
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.showSnackbar
import ru.quasano.money.core.notifications.Notice
import io.you.money.R
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources

class PartnerCashbacksFragment : Fragment() {

    /**
     * Set by injectPartnerCashbacksFragment in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: PartnerCashbacksViewModelFactory
    lateinit var cashbackIntegration: CashbackNavigation

    private var _binding: LargeEmptyListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view code must stay inside
     * that window.
     */
    private val binding: LargeEmptyListBinding get() = requireNotNull(_binding)

    private val component = CashbackFeatureComponentHolder.getFeatureComponent()
    /**
     * Built on first access under the key "PartnerCashbacks" in this fragment's viewModelStore, so
     * a recreated view reuses the same instance while the store lives. The cast is unchecked
     * because the class literal carries no type arguments.
     */
    private val viewModel: MarchViewModel<State, Action, Effect> by lazy {
        @Suppress("UNCHECKED_CAST")
        YooViewModelProvider(viewModelStore, factory)
            .get("PartnerCashbacks", MarchViewModel::class.java) as MarchViewModel<State, Action, Effect>
    }
    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }

    /**
     * Created with the fragment rather than the view, so it outlives view recreation; taps go to
     * itemClick.
     */
    private val cashbacksAdapter = CashbacksAdapter(::itemClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.injectPartnerCashbacksFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LargeEmptyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The trailing lambda is a further handler passed to observe, and it only shows a generic
        // error snackbar.
        viewModel.observe(this, ::showState, ::showEffect) {
            activity?.showSnackbar(SharedResources.error_code_default_title)
                ?.show()
        }

        initToolbar()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the old view tree be collected while the fragment itself stays
        // alive, for example on the back stack.
        _binding = null
    }

    private fun initViews() {
        binding.recyclerView.run {
            adapter = cashbacksAdapter
            val spacingSize = resources.getDimensionPixelSize(R.dimen.ym_spaceM)
            addItemDecoration(SpacingItemDecoration(requireContext(), spacingSize))
        }

        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        // Retry from the error view sends LoadPartnerCashbacks, while the pull gesture sends
        // Refresh.
        binding.emptyStateView.setActionListener {
            viewModel.handleAction(Action.LoadPartnerCashbacks)
        }
    }

    private fun initToolbar() {
        binding.topBar.run {
            (activity as? AppCompatActivity)?.run {
                setSupportActionBar(toolbar)
                supportActionBar?.apply {
                    title = getString(CategoryStrings.partnerCashbacksTitle)
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    // This resolves to the fragment's own method, not the action bar's; without it
                    // onOptionsItemSelected is not called for the up arrow.
                    setHasOptionsMenu(true)
                }
            }
        }
    }

    /**
     * The up arrow acts as back; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        activity?.onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun showEffect(effect: Effect) {
        // An OpenLink effect whose link is null does nothing.
        when (effect) {
            is Effect.OpenLink -> effect.link?.let(::openLink)
            is Effect.FailedMessage -> showFailure(effect.failure)
            // This screen is the full list that the launcher's effect opens, so nothing is left to open
            is Effect.AllPartnerCashbacks -> Unit
        }
    }

    /**
     * Progress only flips the view and leaves the spinner as it was. ProcessContent keeps the
     * spinner on while showing data, whereas Empty shows the content view with no rows rather than
     * the error view.
     */
    private fun showState(state: State) {
        when (state) {
            is State.Empty -> {
                binding.refreshLayout.isRefreshing = false
                showItems(emptyList())
            }
            is State.Progress -> binding.stateFlipView.showProgress()
            is State.Content2 -> {
                binding.refreshLayout.isRefreshing = false
                showItems(state.data)
            }
            is State.ProcessContent -> {
                binding.refreshLayout.isRefreshing = true
                showItems(state.data)
            }
            is State.Error -> showError(state)
        }
    }

    private fun showItems(data: List<CashbackItem>) {
        cashbacksAdapter.submitList(data)
        binding.stateFlipView.showContent()
    }

    private fun showError(errorState: State.Error) {
        // When the mapped icon is null, the empty view's icon is cleared instead of keeping an
        // older one.
        val errorUi = CashbackErrorMapper.map(errorState, resources, errorMessageRepository)
        binding.emptyStateView.run {
            title = errorUi.title
            subtitle = errorUi.description
            action = errorUi.actionText
            icon = errorUi.icon?.let { AppCompatResources.getDrawable(context, it) }
        }
        binding.stateFlipView.showError()
    }

    private fun showFailure(failure: Failure) {
        // Failures from effects appear as a passing snackbar over the list, unlike State.Error,
        // which replaces the list.
        val errorMessage = errorMessageRepository.getFailureMessage(failure)
        activity?.let {
            it.showNoticeSnackbarWithAction(Notice.createError(errorMessage))
                ?.show()
        }
    }

    private fun openLink(link: String) {
        // Nothing opens if the fragment is no longer attached to an activity.
        activity?.let {
            cashbackIntegration.openWebPage(it, link)
        }
    }

    private fun onRefresh() {
        viewModel.handleAction(Action.Refresh)
    }

    private fun itemClick(item: CashbackItem) {
        viewModel.handleAction(Action.CashbackSelect(item))
    }
}
