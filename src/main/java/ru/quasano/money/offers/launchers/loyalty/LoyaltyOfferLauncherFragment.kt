/*
 * Shows a horizontal list of loyalty offers driven by a MarchViewModel. The view model's
 * OffersState renders the list, and its OffersEffect triggers navigation, an error notice or a
 * merchant dialog. Taps and visibility from the list view go back to it as OffersViewAction
 * values. The navigator is resolved in onAttach and fields are injected in onCreate. The binding
 * lives from onCreateView to onDestroyView, and the view model is observed inside the account
 * provider callback registered in onViewCreated.
 */
package ru.quasano.money.offers.launchers.loyalty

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
import offers.launcher.contract.OffersEffect
import offers.launcher.contract.OffersNavigator
import offers.launcher.contract.OffersState
import offers.launcher.contract.OffersViewAction
import app.ui.binding4.OffersListBinding
import app.offers.mapping.OfferListMapperImpl
import app.common.messages.ResourceFailureMessageProvider
import app.res.IdResources
import app.res.StringResources
import app.resources.first.SharedResources
import offers.launcher.state.toOfferListState
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.di.OffersFeatureComponent
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.list.views.HorizontalOffersViewM
import ru.quasano.money.offers.merchantInfo.OfferMerchantInfoBottomSheetDialog
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

class LoyaltyOfferLauncherFragment : Fragment() {

    companion object {

        fun createFragment(): LoyaltyOfferLauncherFragment = LoyaltyOfferLauncherFragment()
    }

    /**
     * Assigned by featureComponent.inject(this) in onCreate; reading either before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var accountProvider: AccountProvider
    lateinit var imageLoader: ImageLoader

    private lateinit var navigation: OffersNavigator

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window requireBinding
     * throws IllegalArgumentException.
     */
    private var binding: OffersListBinding? = null

    /**
     * Fetched at construction, before the fragment is attached, so it must not depend on a
     * context.
     */
    private val featureComponent: OffersFeatureComponent = OffersFeatureComponentHolder.getComponent()
    private val viewModelFactoryLazy = lazy { LoyaltyOfferLauncherViewModelFactory(featureComponent.cardsRepository) }
    /**
     * These are lazy because requireContext() and resources throw IllegalStateException until the
     * fragment is attached, and these initializers run at construction.
     */
    private val offersMapperLazy = lazy { OfferListMapperImpl(requireContext()) }
    private val errorRepositoryLazy = lazy {  ResourceFailureMessageProvider(resources) }
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy {
        // Looked up under a fixed key in this fragment's own viewModelStore, then cast unchecked
        // to the state, action and effect types this fragment uses.
        YooViewModelProvider(
            viewModelStore,
            createViewModelFactory()
        )["LoyaltyOfferLauncherFeature", MarchViewModel::class.java] as MarchViewModel<OffersState, OffersViewAction, OffersEffect>
    }

    private val offersMapper: OfferListMapperImpl by offersMapperLazy
    private val errorRepository: ResourceFailureMessageProvider by errorRepositoryLazy
    private val viewModel: MarchViewModel<OffersState, OffersViewAction, OffersEffect> by viewModelLazy

    private fun createViewModelFactory(): LoyaltyOfferLauncherViewModelFactory = viewModelFactoryLazy.value

    // The host activity is preferred; otherwise the parent fragment must provide navigation.
    private fun resolveNavigation(): OffersNavigator = when {
        context is OffersNavigator -> context as OffersNavigator
        parentFragment is OffersNavigator -> parentFragment as OffersNavigator
        else -> throw IllegalArgumentException("${context} must implement OffersNavigator")
    }

    private fun bindListListener() {
        requireBinding().offersView.setListener(object : HorizontalOffersViewM.HorizontalOffersListener {
            override fun onPositionVisible(position: Int) {
                viewModel.handleAction(OffersViewAction.SendOfferEvent(position))
            }

            override fun onOfferClick(offer: OfferListViewEntity) {
                viewModel.handleAction(OffersViewAction.OpenOffer(offer))
            }

            override fun onRetryClick() {
                // Retry sends the same Dismissed action that onResume sends.
                viewModel.handleAction(OffersViewAction.Dismissed)
            }

            override fun onMerchantClick(
                merchantInfo: MerchantInfoViewEntity,
                erid: String?
            ) {
                viewModel.handleAction(
                    OffersViewAction.OpenMerchantInfo(merchantInfo, erid)
                )
            }
        })
    }

    private fun showEffect(
        effect: OffersEffect
    ) {
        // Detail and web offers go through the navigator set in onAttach. Failures and merchant
        // info are handled inside this fragment.
        when (effect) {
            is OffersEffect.ShowOfferDetails -> navigation.openOfferDetails(effect.offerIntent)
            is OffersEffect.ShowWebOffer -> navigation.openAcceptUrl(effect.url)
            is OffersEffect.FailedMessage -> showErrorMessage()
            is OffersEffect.ShowMerchantInfoDialog -> showMerchantInfoDialog(
                effect.merchantInfo,
                effect.erid
            )
        }
    }

    private fun showState(
        state: OffersState
    ) {
        // Each emitted state is converted to the list view's state. errorRepository supplies
        // failure text and the lambda maps offers through offersMapper.
        requireBinding().offersView
            .setState(state.toOfferListState(resources, errorRepository) {
                offersMapper.toOfferListViewEntity(it)
            })
    }

    private fun requireBinding(): OffersListBinding = requireNotNull(binding)

    private fun initViews() {
        // Runs from onViewCreated, after onCreate has injected imageLoader.
        requireBinding().offersView.initialize(imageLoader)

        requireBinding().actionView.setActionListener {
            // The header action closes the screen through the navigator rather than popping the
            // fragment itself.
            navigation.close()
        }

        bindListListener()
    }

    private fun showErrorMessage() {
        // No snackbar is shown when the fragment has no activity, or when the helper returns null.
        activity?.let {
            it.showNoticeSnackbarWithAction(Notice.createError(getString(StringResources.noticeErrorMessage)))?.show()
        }
    }

    private fun showMerchantInfoDialog(
        merchantInfo: MerchantInfoViewEntity,
        erid: String?
    ) {
        // The child fragment manager ties the bottom sheet to this fragment rather than to the
        // activity.
        withChildFragmentManager {
            OfferMerchantInfoBottomSheetDialog.show(
                manager = it,
                merchantInfo = merchantInfo,
                erid = erid
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved on attach so that navigation is set before any effect can be shown; throws if
        // neither the host context nor the parent fragment implements OffersNavigator.
        navigation = resolveNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        binding = OffersListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any requireBinding call fails until the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, including the first, so the view model can reload whenever the
        // screen returns to the foreground.
        viewModel.handleAction(OffersViewAction.Dismissed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Runs after initViews, so the action listener is already attached when the id is set.
        requireBinding().actionView.setActionViewId(IdResources.headlineAction)

        accountProvider.observeWithLifecycle(
            this,
            Lifecycle.State.RESUMED
        ) {
            // States and effects are delivered against viewLifecycleOwner, so they stop when the
            // view is destroyed while the binding is null. The third callback shows a generic
            // error snackbar.
            viewModel.observe(
                viewLifecycleOwner,
                ::showState,
                ::showEffect,
                {
                    activity?.showMessageSnackbar(
                        getString(SharedResources.errorCodeDefaultTitle)
                    )?.show()
                }
            )
        }
    }
}
