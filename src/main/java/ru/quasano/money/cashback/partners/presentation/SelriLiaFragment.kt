/*
 * Shows the cashback partner categories as a list, switching between list, progress and error
 * views as the ViewModel's state changes. The ViewModel comes from an externally supplied factory.
 * Its data passes through ChoosableCategoriesMapper, whose state stream is rendered by a
 * ViewStateBinder and whose action stream opens links or shows a snackbar. User taps flow back
 * into the ViewModel as loadState, retry or openUrl calls, and some of them also log an analytics
 * event. The view binding exists only while the fragment has a view, and every observer is tied to
 * that view's lifecycle.
 */
package ru.quasano.money.cashback.partners.presentation

import analytics4.AnalyticsListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cashback.web.CashbackNavigation
import app.common.action.ViewState
import app.common.messages.ResourceFailureMessageProvider
import app.fragment.ViewModelFactoryAware
import app.partner.launcher.ChoosableCategoriesMapper
import app.partner.launcher.ChoosableCategoryAdapter
import app.util3.ViewStateBinder
import app.viewmodel.SelriLiaViewModel
import ids.CategoryStrings
import ids.ViewIds
import partners2.PartnerScreen
import partners2.PartnerViewEntity
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ui.binding3.ListWithActionBinding

class SelriLiaFragment : Fragment(), ViewModelFactoryAware {

    /**
     * Both are public lateinit fields and must be assigned before onViewCreated, which reads them.
     */
    lateinit var cashbackIntegration: CashbackNavigation
    lateinit var analyticsSender: AnalyticsListener

    private lateinit var factory: ViewModelProvider.Factory
    private val featureComponent = CashbackFeatureComponentHolder.getFeatureComponent()

    /**
     * Lazy, so the factory passed to setViewModelFactory is read only on first use; any earlier
     * access throws because the lateinit factory is still unset.
     */
    private val partnerViewModel by lazy {
        ViewModelProvider(this, factory).get(SelriLiaViewModel::class.java)
    }

    private lateinit var adapter: ChoosableCategoryAdapter

    /**
     * Non-null only between onCreateView and onDestroyView; reading _binding outside that window
     * throws.
     */
    private var binding: ListWithActionBinding? = null
    private val _binding inline get() = requireBinding()

    /**
     * Built from the current view's stateFlipper on each access; observeState reads it once per
     * view.
     */
    private val delegate
        get() = ViewStateBinder(flipper = _binding.stateFlipView, showContent = ::showContent, showError = ::showError)

    override fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        this.factory = factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureComponent.injectSelriLiaFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListWithActionBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews creates the adapter that showContent uses, and the observers
        // are attached before loadState posts its first state.
        initViews()
        _binding.actionView.setActionViewId(ViewIds.headlineActionView)
        observeState()
        partnerViewModel.loadState()
        _binding.actionView.setActionListener(object : HeadlinePrimaryActionView.ActionListener {
            override fun onActionClick() {
                partnerViewModel.retry()
                analyticsSender.onEvent(AnalyticsEvent("profitSection.tapOnWhereToSpendPoints"))
            }
        })
    }

    private fun requireBinding(): ListWithActionBinding =
            requireNotNull(binding)

    private fun showContent(content: List<PartnerViewEntity>) {
        adapter.submitList(content)
    }

    private fun showError(state: ViewState.Error) {
        with(_binding.emptyStateView) {
            title = state.title
            subtitle = state.description
            action = state.actionText
            // icon is an optional resource id; when it is null, the drawable is cleared.
            icon = state.icon?.let { AppCompatResources.getDrawable(context, it) }
        }
        _binding.stateFlipView.d()
    }

    private fun initViews() {
        // Each tapped item passes its url to the ViewModel, which turns it into a details route,
        // and logs the same analytics event as the headline action.
        adapter = ChoosableCategoryAdapter(itemClickListener = { urlString ->
            partnerViewModel.openUrl(urlString)
            analyticsSender.onEvent(AnalyticsEvent("profitSection.tapOnWhereToSpendPoints"))
        })
        _binding.recyclerView.adapter = adapter
        // The error view's action reruns the full load, whereas the headline action only calls
        // retry, which emits a route.
        _binding.emptyStateView.setActionListener {
            partnerViewModel.loadState()
        }
    }

    private fun handleAction(action: PartnerScreen?) {
        // A null action or any other PartnerScreen is ignored, and each branch also does nothing
        // when the fragment has no activity.
        when (action) {
            is PartnerScreen.ShowPartnerDetailsScreen -> {
                activity?.let { cashbackIntegration.openExternalLink(it, action.url) }
            }
            is PartnerScreen.ShowAllPartnersScreen -> {
                activity?.let { cashbackIntegration.openWebPage(it, action.url) }
            }
            is PartnerScreen.PartnersHomeScreen -> {
                activity?.let {
                    val notice = Notice.createError(it.getString(CategoryStrings.noticeErrorMessage))
                    showNoticeSnackbar(notice).show()
                }
            }
            else -> Unit
        }
    }

    private fun observeState() {
        // The mapper wraps the ViewModel; its state and action streams are what this view renders
        // and handles.
        val categoriesMapper = ChoosableCategoriesMapper(partnerViewModel, cashbackIntegration,
                resources, ResourceFailureMessageProvider(resources))
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, before binding
        // is cleared. delegate is evaluated here only once, which ties rendering to this view's
        // flipper.
        categoriesMapper.state.observe(viewLifecycleOwner, Observer(delegate::render))
        categoriesMapper.action.observe(viewLifecycleOwner, Observer(::handleAction))
    }

}
