/*
 * Shows a short list of partner cashbacks from a view model typed over State, Action and Effect.
 * Each State is drawn into a flip view, a headline action and an empty-state view, and each Effect
 * is handled by opening a screen or link or by showing a snackbar. Item taps, the headline action
 * and the empty-state button each become an Action passed to viewModel.i. Injection in onCreate
 * must come before the lazy viewModel is first used, because it reads factory. The binding exists
 * only between onCreateView and onDestroyView.
 */
package ru.quasano.money.cashback.launcher.partnerCahbacks.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import javax.inject.Inject
import cashback2.PartnerCashbacksAction as Action
import cashback2.Effect
import cashback2.State
import ids.CategoryStrings
import ids.ViewIds
import app.resources.first.SharedResources
import cashbackui.CashbacksAdapter
import cashbackui.CashbackErrorMapper
import app.common.messages.ResourceFailureMessageProvider
import app.cashback.web.CashbackNavigation
import app.util3.SpacingItemDecoration
import cashbackitems.CashbackItem
import ru.quasano.money.cashback.di.CashbackFeatureComponent
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.cashback.launcher.partnerCahbacks.impl.PartnerCashbacksLauncherViewModelFactory
import ru.quasano.money.cashback.partnerCashbacks.presentation.PartnerCashbacksActivity
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import ui.binding3.EmptyListActionBinding

class PartnerCashbacksLauncherFragment : Fragment() {
    /**
     * Read only by the lazy viewModel, so it must be injected before that value is first accessed.
     */
    @Inject
    lateinit var factory: PartnerCashbacksLauncherViewModelFactory

    @Inject
    lateinit var cashbackIntegration: CashbackNavigation

    private val featureComponent: CashbackFeatureComponent = CashbackFeatureComponentHolder.getFeatureComponent()
    private var _binding: EmptyListActionBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: EmptyListActionBinding
        get() = requireNotNull(_binding)
    /**
     * Built on first access under the key "PartnerCashbacksLauncher" in this fragment's
     * viewModelStore. The cast is unchecked because the class literal carries no type arguments.
     */
    private val viewModel: g_2<State, Action, Effect> by lazy {
        @Suppress("UNCHECKED_CAST")
        YooViewModelProvider(
                viewModelStore,
                factory
        ).get("PartnerCashbacksLauncher", g_2::class.java) as g_2<State, Action, Effect>
    }
    /**
     * Lazy because resources need the fragment to be attached.
     */
    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }
    /**
     * Created with the fragment, so taps on any bound row go to itemClick.
     */
    private val cashbacksAdapter: CashbacksAdapter = CashbacksAdapter(this::itemClick)

    private fun itemClick(item: CashbackItem) {
        viewModel.i(Action.CashbackSelect(item))
    }

    private fun openPartnerCashbacks() {
        startActivity(PartnerCashbacksActivity.createIntent(requireContext()))
    }

    private fun openUrl(url: String) {
        // When the fragment has no activity, the link is dropped without error.
        activity?.let { cashbackIntegration.openWebPage(it, url) }
    }

    // Only the first three cashbacks are shown; the headline action appears when there are more
    private fun showCashbacks(list: List<CashbackItem>) {
        // With five items the headline action is visible and the adapter gets three. With exactly
        // three it is hidden.
        binding.actionView.actionView.isVisible = list.size > 3
        cashbacksAdapter.submitList(list.take(3))
        binding.stateFlipView.b()
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.AllPartnerCashbacks -> openPartnerCashbacks()
            is Effect.OpenLink -> effect.link?.let { openUrl(it) }
            is Effect.FailedMessage -> showErrorNotice()
        }
    }

    private fun showErrorNotice() {
        // Skipped when detached, like openUrl.
        activity?.let {
            val notice = Notice.createError(getString(CategoryStrings.cashbacks_launcher_partner_error))
            it.showNoticeSnackbarWithAction(notice)?.show()
        }
    }

    private fun showError(errorState: State.Error) {
        // The mapper supplies the title, description, action text and an optional icon resource. A
        // null icon clears the drawable.
        CashbackErrorMapper.map(errorState, resources, errorMessageRepository)
            .apply {
                binding.emptyStateView.title = title
                binding.emptyStateView.subtitle = description
                binding.emptyStateView.action = actionText
                binding.emptyStateView.icon = icon?.let {
                    AppCompatResources.getDrawable(
                            binding.emptyStateView.context,
                            it
                    )
                }
            }

        binding.actionView.actionView.g()
        binding.stateFlipView.d()
    }

    private fun showState(state: State) {
        // These two calls run before every branch, so each state is applied after the same calls
        // on both views.
        with(binding.actionView) { p() }
        with(binding.stateFlipView) { p() }
        when (state) {
            is State.Empty -> {
                binding.stateFlipView.g()
                binding.actionView.g()
            }
            is State.Progress -> {
                binding.actionView.actionView.p()
                binding.stateFlipView.e()
            }
            is State.Content2 -> showCashbacks(state.data)
            is State.ProcessContent -> showCashbacks(state.data)
            is State.Error -> showError(state)
        }
    }

    private fun initViews() {
        with(binding.recyclerView) {
            adapter = cashbacksAdapter
            addItemDecoration(
                    SpacingItemDecoration(
                            requireContext(),
                            resources.getDimensionPixelSize(
                                    e.I
                            )
                    )
            )
        }
        with(binding.actionView) {
            // Gives the headline action the id ViewIds.show_all_action.
            setActionViewId(ViewIds.show_all_action)
            setActionListener(object : HeadlinePrimaryActionView.ActionListener {
                override fun onActionClick() {
                    viewModel.i(Action.OpenAllPartnerCashbacks)
                }
            })
        }
        with(binding.emptyStateView) {
            // The empty-state button passes LoadPartnerCashbacks, the same path used to retry
            // after an error.
            setActionListener {
                viewModel.i(Action.LoadPartnerCashbacks)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so factory and cashbackIntegration are set before the view
        // model is built.
        featureComponent.injectPartnerCashbacksLauncherFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = EmptyListActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy. Any later binding
        // access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes this fragment, the state and effect handlers, and a lambda that shows the shared
        // loading-failure message as a snackbar when an activity is present.
        viewModel.j(this, this::showState, this::showEffect) {
            activity?.showMessageSnackbar(getString(SharedResources.cashbacks_loading_failure))?.show()
        }
        // Runs after the handlers are registered, and sets the adapter, spacing and listeners on
        // the views that showState fills.
        initViews()
    }

    companion object
}
