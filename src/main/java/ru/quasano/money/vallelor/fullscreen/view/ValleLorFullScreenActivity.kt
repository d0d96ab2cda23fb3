/*
 * Shows a full-screen offer built from a parcelable entity passed in the launch Intent: a title,
 * body text, an optional image and a primary button. The companion's createIntent stores the
 * entity under a private key, and onCreate reads it back from that key. Dependencies are injected
 * from the feature component in onCreate, before the lazily created view model is first used. A
 * button click goes to the view model as a proceed step carrying the shop URL. Each of its effects
 * ends by finishing the activity.
 */
package ru.quasano.money.vallelor.fullscreen.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.YooViewModelProvider
import common.extensions.toSpanned
import app.ui.binding3.ContentLayoutBinding
import app.events.ComponentScope
import javax.inject.Inject
import offers.navigation.DismissStep
import offers.navigation.ShopLinkStep
import offers.navigation.UrlStep
import marketing.suggestion.ValleLorController
import app.resources.first.IconResources
import app.resources.first.SharedResources
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.vallelor.di.ValleLorFeatureComponent
import ru.quasano.money.vallelor.di.ValleLorFeatureComponentHolder
import ru.quasano.money.vallelor.fullscreen.impl.ValleLorFullScreenViewModelFactory
import ru.quasano.money.vallelor.view.ValleLorFullscreenViewEntity
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import ui.theme.BaseThemedActivity

@ComponentScope
internal class ValleLorFullScreenActivity : BaseThemedActivity() {

    @Inject
    internal lateinit var valleLorIntegration: ValleLorController

    @Inject
    internal lateinit var viewModelFactory: ValleLorFullScreenViewModelFactory

    /**
     * Resolved when the activity is constructed, so the component must already exist before
     * launch; it is only used for injection in onCreate.
     */
    private val featureComponent: ValleLorFeatureComponent =
        ValleLorFeatureComponentHolder.getFeatureComponent()

    private lateinit var binding: ContentLayoutBinding

    /**
     * Lazy because viewModelFactory is lateinit: the first access must come after
     * injectFullScreenActivity, which in onCreate is the call to j. The fixed key selects the
     * instance in this activity's viewModelStore. The cast restores the type arguments that the
     * class literal cannot carry.
     */
    private val viewModel: g_2<DismissStep, ShopLinkStep, UrlStep> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get("FullscreenViewModel", g_2::class.java) as g_2<DismissStep, ShopLinkStep, UrlStep>
    }

    private val imageLoader: ImageLoader by lazy {
        ImageLoader.getImageLoader(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the view model is touched, because the lazy initializer reads the
        // injected factory.
        featureComponent.injectFullScreenActivity(this)
        setupToolbar()
        // A launch without the extra, for example one that did not go through createIntent, throws
        // here and crashes the screen.
        val valleLorFullscreenViewModel = intent?.extras?.getParcelable<ValleLorFullscreenViewEntity>(
            OFFER_VIEW_MODEL
        ) ?: throw IllegalArgumentException("Required value was null.")
        binding.titleText.text = valleLorFullscreenViewModel.title
        binding.bodyText.text =
            valleLorFullscreenViewModel.content.toString().toSpanned()
        binding.primaryButton.setOnClickListener {
            // Sends the accept URL captured from the launch entity, not a value held in the view
            // model.
            this.viewModel.i(ShopLinkStep.Proceed(valleLorFullscreenViewModel.acceptShopUrl))
        }
        // With an empty URL no load is started and only the no-image branch runs.
        if (valleLorFullscreenViewModel.imageUrl.isNotEmpty()) {
            binding.progressBar.p()
            imageLoader.loadUrl(valleLorFullscreenViewModel.imageUrl)
                .into(object : ImageLoader.ImageTarget {
                    // Both callbacks handle progressBar the same way. Only a failure touches
                    // emptyIcon, which matches the branch taken when there is no URL.
                    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                        binding.progressBar.g()
                        binding.emptyIcon.p()
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        binding.progressBar.g()
                        binding.image.setImageBitmap(bitmap)
                    }
                })
        } else {
            binding.emptyIcon.p()
        }
        // states, effects, and failures shown as an error notice
        viewModel.j(
            this,
            this::showState,
            this::showEffect,
            {
                // Every failure produces the same generic error title, and no detail from the
                // failure is shown.
                Notice.createError(getString(SharedResources.error_code_default_title))
                    .let { showNoticeSnackbarWithAction(it) }
                    .show()
            }
        )
    }

    private fun showState(state: DismissStep) {
        // DismissStep.Dismiss needs no UI change, because closing is driven by effects.
        when (state) {
            is DismissStep.Dismiss -> Unit
        }
    }

    /**
     * Both handled effects close the screen: Idle closes it directly, and ShowUrl closes it after
     * the hand-off.
     */
    private fun showEffect(effect: UrlStep) {
        when (effect) {
            is UrlStep.ShowUrl -> openUrl(effect.url)
            is UrlStep.Idle -> finish()
        }
    }

    /**
     * UrlStep.ShowUrl ends here, and the activity always finishes after the hand-off.
     */
    private fun openUrl(url: String) {
        // Passes the activity itself as the context for the controller.
        valleLorIntegration.openUrl(this, url)
        finish()
    }

    private fun setupToolbar() {
        setupToolbarWithHomeIndicator(
            toolbar = binding.topBar.toolbar,
            homeUpIndicator = IconResources.homeIcon,
        )
    }

    internal companion object {

        /**
         * Prefixed with the package name so it cannot collide with other extras in the same
         * Intent.
         */
        private const val OFFER_VIEW_MODEL = "ru.quasano.money.vallelor.fullscreen.view.OFFER_VIEW_MODEL"

        /**
         * The only shown place that writes OFFER_VIEW_MODEL. JvmStatic lets Java callers call this
         * as a static method.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            valleLorFullscreenViewModel: ValleLorFullscreenViewEntity
        ): Intent =
            Intent(context, ValleLorFullScreenActivity::class.java)
                .putExtra(OFFER_VIEW_MODEL, valleLorFullscreenViewModel)
    }
}
