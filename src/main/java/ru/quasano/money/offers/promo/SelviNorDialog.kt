/*
 * Shows a promotional offer popup as a no-title dialog that implements OfferView and is driven by
 * a lazily created SelviNorPresenter. Dependencies are injected from the offers feature component
 * in onCreate. The content view is an OfferDetailsView built in code. On view creation it fills
 * static texts from the arguments bundle, starts loading the image, and then asks the presenter to
 * show the campaign. The presenter calls back through the progress, error, link and navigation
 * methods, and notifyUpdated closes the dialog.
 */
package ru.quasano.money.offers.promo

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics4.AnalyticsListener
import common.extensions.toSpanned
import javax.inject.Inject
import app.common.messages.ResourceFailureMessageProvider
import app.navigation.LinkRouter
import selvinor.OfferDetailsView
import selvinor.OfferView
import selvinor.OfferPresenter
import app.res.StringResources
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.di.OffersFeatureComponent
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

class SelviNorDialog : BaseNoTitleDialogFragment(), OfferView {

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var integration: LinkRouter

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var popupOfferView: OfferDetailsView

    private val featureComponent: OffersFeatureComponent = OffersFeatureComponentHolder.getComponent()

    /**
     * Created on first access. In the normal lifecycle that is the showCampaign call in
     * onViewCreated, after onCreate has injected analyticsSender, which the analytics lambda
     * reads, and while resources are available.
     */
    private val presenter: OfferPresenter by lazy {
        SelviNorPresenter(
            view = this,
            offerApiRepository = featureComponent.cardsRepository,
            errorMessageRepository = ResourceFailureMessageProvider(resources),
            sendAnalytics = { analytics -> analyticsSender.onEvent(analytics) },
            executors = Async.getScheduler()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the presenter can send analytics, because the lambda passed to it
        // dereferences the lateinit analyticsSender.
        featureComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        popupOfferView = OfferDetailsView(requireContext()).also {
            it.id = android.R.id.content
        }
        return popupOfferView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment from the presenter once its views are destroyed.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindImage()
        // The campaign id and merchant name are passed as null when the arguments lack them.
        presenter.showCampaign(arguments?.getString(KEY_CAMPAIGN_ID), arguments?.getString(KEY_MERCHANT_NAME))
    }

    /**
     * Cancellation, which can only come from back because outside touches are disabled in
     * initViews, goes to the presenter just like the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter.close()
    }

    override fun showProgress() {
        popupOfferView.actionView.showProgress(true)
    }

    override fun showError(error: CharSequence) {
        val notice = Notice.createError(error)
        showNoticeSnackbar(notice)
            .show()
    }

    /**
     * Dismisses whether isUpdated is true or false.
     */
    override fun notifyUpdated(isUpdated: Boolean) {
        dismiss()
    }

    /**
     * Replaces the action button's label and click handler, so later taps open the URL through the
     * presenter instead of tracking the impression.
     */
    override fun openLink(url: String) {
        popupOfferView.actionView.also {
            it.text = getString(StringResources.offer_promo_go_to_link)
            it.setOnClickListener {
                presenter.openUrl(url)
            }
        }
    }

    /**
     * Opens the URL inside the app, and does nothing while the fragment is detached from an
     * activity.
     */
    override fun openShop(url: String) {
        activity?.let { integration.openUrlInApp(it, url) }
    }

    /**
     * Unlike openShop, this uses the router's plain openUrl, and it also does nothing without an
     * activity.
     */
    override fun openOffer(url: String) {
        activity?.let { integration.openUrl(it, url) }
    }

    override fun hideProgress() {
        popupOfferView.actionView.showProgress(false)
    }

    /**
     * A present but empty URL shows neither the progress view nor the empty view.
     */
    private fun bindImage() {
        // the empty view is shown only when no image url was passed at all
        arguments?.getString(KEY_IMAGE_URL)?.let { imageUrl ->
            if (imageUrl.isNotEmpty()) {
                popupOfferView.progressView.show()
                loadImage(imageUrl)
            }
        } ?: popupOfferView.emptyView.show()
    }

    /**
     * On either outcome the progress view is hidden, and it is replaced by the bitmap or by the
     * empty view.
     */
    private fun loadImage(imageUrl: String) {
        imageLoader.loadUrl(imageUrl)
            .into(object : ImageLoader.ImageTarget {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    popupOfferView.progressView.hide()
                    popupOfferView.imageView.setImageBitmap(bitmap)
                }

                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    popupOfferView.progressView.hide()
                    popupOfferView.emptyView.show()
                }
            })
    }

    private fun initViews() {
        dialog?.also {
            // Only the close button or back can end the dialog.
            it.setCanceledOnTouchOutside(false)
            // A transparent window background leaves all drawing to the OfferDetailsView.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupOfferView.titleView.also {
            it.text = arguments?.getString(KEY_TITLE)
        }
        popupOfferView.closeView.also {
            it.setOnClickListener {
                presenter.close()
            }
        }
        popupOfferView.actionView.also {
            // Uses the default action text when no label was passed.
            it.text = arguments?.getString(KEY_ACTION_LABEL) ?: getString(StringResources.offer_promo_default_action)
            it.setOnClickListener {
                // A tap does nothing without a campaign id, and a missing impression id is sent as
                // an empty string.
                arguments?.getString(KEY_CAMPAIGN_ID)?.also { campId ->
                    presenter.trackImpression(campId, arguments?.getString(KEY_MERCHANT_NAME), arguments?.getString(KEY_IMPRESSION_ID) ?: "")
                }
            }
        }
        popupOfferView.textContentView.also {
            // A null description leaves the text empty, but the view is still made visible.
            it.text = arguments?.getString(KEY_DESCRIPTION)?.toSpanned()
            it.show()
        }
    }

    /**
     * These are the argument keys the dialog reads, so a caller must put its values under exactly
     * these names.
     */
    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_ACTION_LABEL = "actionLabel"
        private const val KEY_IMAGE_URL = "imageUrl"
        private const val KEY_CAMPAIGN_ID = "campaignId"
        private const val KEY_MERCHANT_NAME = "merchantName"
        private const val KEY_IMPRESSION_ID = "impressionId"
    }
}
