/*
 * Shows a horizontal list of entertainment offers backed by a MarchViewModel. Taps and visible
 * positions on the list are sent to the view model as OffersViewAction values. Each OffersState is
 * mapped to a view state that either fills or hides the list. Each OffersEffect becomes
 * navigation, an error snackbar or a merchant info bottom sheet. The navigator is resolved in
 * onAttach and dependencies are injected in onCreate, so both are ready before onViewCreated
 * starts observing.
 */
package ru.quasano.money.offers.launchers.entertainment

import account.AccountProvider
import account.observeWithLifecycle
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.YooViewModelProvider
import app.ui.binding4.HorizontalOffersBinding
import api.error.Failure
import javax.inject.Inject
import app.offers.mapping.OfferListMapperImpl
import app.common.messages.ResourceFailureMessageProvider
import offers.launcher.contract.OffersEffect
import offers.launcher.contract.OffersNavigator
import offers.launcher.contract.OffersState
import offers.launcher.contract.OffersViewAction
import offers.launcher.state.toOfferListState
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.list.views.HorizontalOffersViewXS
import ru.quasano.money.offers.merchantInfo.OfferMerchantInfoBottomSheetDialog
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.common.action.ViewState

internal class EntertainmentOfferLauncherFragment : Fragment() {

    /**
     * Fetched once, when the fragment is constructed. The same component feeds both injection in
     * onCreate and the repository passed to the view model factory.
     */
    private val component = OffersFeatureComponentHolder.getComponent()

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onAttach. An effect handled before attach would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigation: OffersNavigator

    private val viewModelFactory by lazy {
        EntertainmentOfferLauncherViewModelFactory(component.cardsRepository)
    }
    private val offersMapper by lazy {
        // Lazy because requireContext only works once the fragment is attached. The first use is
        // in showState.
        OfferListMapperImpl(requireContext())
    }
    private val errorRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }
    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get(
            "EntertainmentOfferLauncherFeature",
            MarchViewModel::class.java
        ) as MarchViewModel<OffersState, OffersViewAction, OffersEffect>
    }

    private var _binding: HorizontalOffersBinding? = null
    /**
     * Throws IllegalArgumentException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = resolveNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        _binding = HorizontalOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which the fragment can outlive while on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, for example when returning from an offer screen opened by an
        // effect.
        viewModel.handleAction(OffersViewAction.Dismissed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Observation starts inside the account provider callback, registered against the view
        // lifecycle with RESUMED. The view model observer is also bound to viewLifecycleOwner, so
        // no state reaches a cleared binding.
        accountProvider.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
            viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
                // Third callback: shows a generic error message through the activity. Nothing
                // appears if the fragment is detached.
                activity?.showMessageSnackbar(getString(sharedresources.R.string.error_code_default_title))?.show()
            }
        }
    }

    private fun initViews() {
        binding.offersView.apply {
            initList(imageLoader)
            setOffersListener(object : HorizontalOffersViewXS.HorizontalOffersXsListener {
                override fun onOfferClick(offer: OfferListViewEntity) {
                    viewModel.handleAction(OffersViewAction.OpenOffer(offer))
                }

                override fun onMerchantClick(merchantInfo: MerchantInfoViewEntity, erid: String?) {
                    viewModel.handleAction(OffersViewAction.OpenMerchantInfo(merchantInfo, erid))
                }

                // The list reports positions as they become visible, and each one is forwarded
                // unchanged.
                override fun onPositionVisible(position: Int) {
                    viewModel.handleAction(OffersViewAction.SendOfferEvent(position))
                }

            })
        }
    }

    private fun showState(state: OffersState) {
        // errorRepository is shared here and in showFailure, so state errors and effect failures
        // are worded by the same provider.
        val viewState = state.toOfferListState(resources, errorRepository) {
            offersMapper.toOfferListViewEntity(it)
        }
        // Only Content makes the list visible. Every other view state hides the offers view
        // instead of showing a placeholder.
        if (viewState is ViewState.Content) {
            binding.offersView.setVisibleOrGone(true)
            binding.offersView.setState(viewState)
        } else {
            binding.offersView.setVisibleOrGone(false)
        }
    }

    private fun showEffect(effect: OffersEffect) {
        when (effect) {
            is OffersEffect.ShowOfferDetails -> {
                // The intent from the effect is passed straight to whichever host
                // resolveNavigation picked.
                navigation.openOfferDetails(effect.offerIntent)
            }
            is OffersEffect.ShowWebOffer -> {
                navigation.openAcceptUrl(effect.url)
            }
            is OffersEffect.FailedMessage -> {
                showFailure(effect.failure)
            }
            is OffersEffect.ShowMerchantInfoDialog -> showMerchantInfoDialog(effect.merchantInfo, effect.erid)
        }
    }

    private fun showMerchantInfoDialog(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        withFragmentManager {
            OfferMerchantInfoBottomSheetDialog.show(it, merchantInfo, erid)
        }
    }

    private fun showFailure(failure: Failure) {
        val error = errorRepository.getFailureMessage(failure)
        // The error notice is shown through the host activity. It is skipped when the fragment is
        // no longer attached.
        activity?.showNoticeSnackbarWithAction(Notice.createError(error))?.show()
    }

    // The host activity takes precedence over the parent fragment as navigation handler.
    private fun resolveNavigation(): OffersNavigator {
        return when {
            context is OffersNavigator -> context as OffersNavigator
            parentFragment is OffersNavigator -> parentFragment as OffersNavigator
            else -> throw IllegalArgumentException("${context} must implement OffersNavigator")
        }
    }
}
