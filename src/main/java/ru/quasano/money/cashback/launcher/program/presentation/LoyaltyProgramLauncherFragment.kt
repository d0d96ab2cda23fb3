/*
 * Shows the user's loyalty program in one of two ways: the selected program as a tag, or a
 * carousel of all programs to choose from, along with loading and error states. Injection in
 * onCreate supplies the view model factory, and the lazily built view model needs it.
 * onViewCreated wires up the clicks and subscribes showState and showEffect to the view model.
 * Clicks, dialog callbacks and account availability become LoyaltyProgramAction values passed to
 * handleAction. States redraw the binding's views, and effects open dialogs, snackbars or other
 * activities.
 */
package ru.quasano.money.cashback.launcher.program.presentation

import account.AccountListener
import account.AccountProvider
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import ui.binding3.CashbackProgramsBinding
import app.loyalty.mapping.LoyaltyProgramDomain
import ids.CategoryStrings
import app.cashback.web.CashbackNavigation
import javax.inject.Inject
import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect
import app.loyalty.injection.toErrorContent
import app.loyalty.injection.toLoyaltyProgramItem
import app.common.messages.ResourceFailureMessageProvider
import ru.quasano.money.cashback.categoryList.view.CashbackActivity
import ru.quasano.money.cashback.changeProgram.presentation.ChangeProgramActivity
import ru.quasano.money.cashback.di.CashbackFeatureComponent
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherViewModelFactory
import ru.quasano.money.cashback.loyaltyProgramDialog.LoyaltyProgramDialog
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.images.loader.ImageLoader
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.button.TagButtonView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag.ItemImageRoundTagView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources
import app.events.ButtonIds

class LoyaltyProgramLauncherFragment : Fragment(), AccountListener, LoyaltyProgramDialog.DialogListener {

    @Inject
    lateinit var router: AccountProvider

    @Inject
    lateinit var cashbackIntegration: CashbackNavigation

    @Inject
    lateinit var factory: LoyaltyProgramLauncherViewModelFactory

    /**
     * Holds the inflated views; it is non-null only between onCreateView and onDestroyView.
     */
    private var binding: CashbackProgramsBinding? = null

    /**
     * Fetched when the fragment object is constructed, so the holder must already have a component
     * at that point.
     */
    private val featureComponent: CashbackFeatureComponent = CashbackFeatureComponentHolder.getFeatureComponent()

    /**
     * Built on first access, which must come after onCreate has injected factory; otherwise
     * reading the lateinit property throws. The get call uses a fixed key and returns the raw
     * MarchViewModel type, so the cast to the concrete state, action and effect types is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<LoyaltyProgramLauncherState, LoyaltyProgramAction, LoyaltyProgramEffect> by lazy {
        YooViewModelProvider(viewModelStore, factory).get(
            "LoyaltyProgramLauncher",
            MarchViewModel::class.java
        ) as MarchViewModel<LoyaltyProgramLauncherState, LoyaltyProgramAction, LoyaltyProgramEffect>
    }

    /**
     * Lazy because resources are only usable once the fragment is attached; it is read only when
     * mapping an error state.
     */
    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView, so
     * every view update must happen while the view exists.
     */
    private val requireBinding
        get() = requireNotNull(binding)

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. Only RESULT_OK from the program change screen shows the
     * plain success notice; other result codes show nothing.
     */
    private val changeProgramLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result can arrive when no activity is attached, and then nothing is shown.
                activity?.let { context ->
                    context.showNoticeSnackbar(Notice.createPlain(getString(CategoryStrings.changeProgramSuccess)))?.show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads router, cashbackIntegration or factory, including the
        // lazy viewModel.
        featureComponent.injectLoyaltyProgramLauncherFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CashbackProgramsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment, which can outlive its view, does not keep them after
        // the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the subscription, so click listeners exist before the first state
        // is drawn.
        initViews()
        // Subscribes with viewLifecycleOwner, so updates stop with the view. The trailing lambda
        // shows a generic error snackbar titled with the shared default error title.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            activity?.showMessageSnackbar(getString(SharedResources.errorCodeDefaultTitle))?.show()
        }
    }

    private fun openCurrentProgramDialog(dialog: SelectableLoyaltyProgramDialogContent) {
        // Creates the dialog through the fragment manager; closeLoyaltyProgramDialog and the
        // SelectProgramInProcess state later look up the same dialog with findDialog.
        withFragmentManager {
            LoyaltyProgramDialog.obtain(
                manager = it,
                dialogContent = dialog
            )
        }
    }

    private fun showAllPrograms(loyaltyPrograms: List<LoyaltyProgramDomain>, processedProgramId: String?) {
        // Marks an item as in progress when its type equals processedProgramId; for
        // processedProgramId "gold", only programs with type "gold" get isInProgress set to true.
        val programs = loyaltyPrograms.map { program ->
            val isProcessed = processedProgramId == program.type
            program.toLoyaltyProgramItem(
                context = requireContext(),
                isInProgress = isProcessed
            )
        }
        // Tapping a carousel item sends that item's content back to the view model as
        // ShowProgramDetails.
        requireBinding.carousel.showPrograms(programs) { content ->
            viewModel.handleAction(LoyaltyProgramAction.ShowProgramDetails(content))
        }
        // Whenever the list is drawn, the carousel becomes visible while stateFlip and headline
        // are hidden.
        requireBinding.carousel.show()
        requireBinding.stateFlip.hide()
        requireBinding.headline.hide()
    }

    private fun showEffect(effect: LoyaltyProgramEffect) {
        // Reload and Finish both close any open program dialog before showing their snackbar.
        when (effect) {
            is LoyaltyProgramEffect.Reload -> {
                closeLoyaltyProgramDialog()
                showError(getString(CategoryStrings.loyaltyNoticeErrorMessage))
            }
            is LoyaltyProgramEffect.Finish -> {
                closeLoyaltyProgramDialog()
                // Sets RESULT_OK on the hosting activity; the activity is not finished here.
                requireActivity().setResult(Activity.RESULT_OK)
                showChangeSuccess()
            }
            is LoyaltyProgramEffect.ShowProgramDetails -> openCurrentProgramDialog(effect.dialog)
            is LoyaltyProgramEffect.ShowCurrentProgramDetails -> {
                // Maps the current program to a list item with isInProgress false only to reuse
                // that item's dialog content.
                openCurrentProgramDialog(
                    effect.currentLoyaltyProgram.toLoyaltyProgramItem(
                        context = requireContext(),
                        isInProgress = false
                    ).dialog
                )
            }
            is LoyaltyProgramEffect.ZalbeVelPrograms -> openChangeProgram(effect.loyaltyProgramType)
            LoyaltyProgramEffect.Dismiss -> openCashback()
        }
    }

    private fun openCashback() {
        startActivity(CashbackActivity.create(requireContext()))
    }

    private fun openChangeProgram(loyaltyProgramType: String?) {
        val context = requireContext()
        val changeProgramIntent = ChangeProgramActivity.createIntent(context, loyaltyProgramType)
        changeProgramLauncher.launch(changeProgramIntent)
    }

    private fun showState(state: LoyaltyProgramLauncherState) {
        // stateFlip is shown first and each branch then adjusts it. Initial hides it again, and
        // the list branches hide it inside showAllPrograms. So only the selected, changed,
        // Updating and Error branches leave it visible.
        requireBinding.stateFlip.show()
        when (state) {
            is LoyaltyProgramLauncherState.Initial -> {
                requireBinding.headline.hide()
                requireBinding.carousel.hide()
                requireBinding.stateFlip.hide()
            }
            is LoyaltyProgramLauncherState.LoyaltyProgramSelected -> showSelectedProgram(state.currentLoyaltyProgram)
            is LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating -> showSelectedProgram(state.currentLoyaltyProgram)
            is LoyaltyProgramLauncherState.LoyaltyProgramNotSelected -> {
                requireBinding.stateFlip.showContent()
                showAllPrograms(state.loyaltyPrograms, null)
            }
            is LoyaltyProgramLauncherState.LoyaltyProgramNotSelectedUpdating -> showAllPrograms(state.loyaltyPrograms, null)
            is LoyaltyProgramLauncherState.SelectProgramInProcess -> {
                showAllPrograms(state.loyaltyPrograms, state.processedProgramId)
                // Besides redrawing the list with the processed program marked, this turns on
                // progress in the open dialog; if no dialog is found, only the list changes.
                withFragmentManager {
                    LoyaltyProgramDialog.findDialog(it)?.showProgress(true)
                }
            }
            is LoyaltyProgramLauncherState.LoyaltyProgramChanged -> showSelectedProgram(state.currentLoyaltyProgram)
            is LoyaltyProgramLauncherState.Updating -> {
                requireBinding.headline.show()
                requireBinding.carousel.hide()
                requireBinding.stateFlip.showProgress()
            }
            is LoyaltyProgramLauncherState.Error -> showErrorState(state)
        }
    }

    private fun showErrorState(errorState: LoyaltyProgramLauncherState.Error) {
        requireBinding.headline.show()
        // Title, description, action text and the optional icon all come from the error state
        // through the shared message provider.
        val errorContent = errorState.toErrorContent(
            resources = resources,
            errorMessageRepository = errorMessageRepository
        )
        requireBinding.emptyState.setTitle(errorContent.title)
        requireBinding.emptyState.setSubtitle(errorContent.description)
        requireBinding.emptyState.setAction(errorContent.actionText)
        // apply also runs on a null result, so setIcon receives null when the error has no icon
        // resource or the drawable cannot be loaded.
        errorContent.icon
            ?.let { iconRes ->
                AppCompatResources.getDrawable(requireBinding.emptyState.context, iconRes)
            }
            .apply { requireBinding.emptyState.setIcon(this) }
        requireBinding.carousel.hide()
        requireBinding.stateFlip.showError()
    }

    /**
     * The transition is enabled only if the root is a ViewGroup that already has a
     * LayoutTransition; otherwise the chain stops at null.
     */
    private fun initViews() {
        (view as? ViewGroup)?.layoutTransition
            ?.apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
        requireBinding.emptyState.setActionListener {
            viewModel.handleAction(LoyaltyProgramAction.Refresh)
        }
        // Tapping the tag as a whole sends Back. Its inner tag button, if found by id, sends
        // ZalbeVelPrograms with a null program type.
        requireBinding.tagView.apply {
            setOnClickListener {
                viewModel.handleAction(LoyaltyProgramAction.Back)
            }
            setTag(getString(CategoryStrings.selectedProgramTag))
            findViewById<TagButtonView>(ButtonIds.tagButton)?.setOnClickListener {
                viewModel.handleAction(LoyaltyProgramAction.ZalbeVelPrograms(loyaltyProgramType = null))
            }
        }
    }

    private fun showChangeSuccess() {
        requireActivity()
            .showNoticeSnackbar(Notice.createPlain(resources.getString(CategoryStrings.selectProgramSuccessMessage)))
            .show()
    }

    private fun showSelectedProgram(program: LoyaltyProgramDomain) {
        val tagView = requireBinding.tagView
        tagView.setTitle(program.title)
        // A blank URL skips loading and uses the placeholder directly.
        if (program.logoImageUrl.isNotBlank()) {
            // Shows a flat tint colour while the logo loads, then the callback swaps in the bitmap
            // or the placeholder.
            tagView.setLeftImage(ColorDrawable(tagView.context.resolveColor(R.attr.colorGhostTint)))
            // Requests a square bitmap whose width and height are both the list icon size in
            // pixels.
            val logoImageSize = tagView.context.resources.getDimensionPixelOffset(R.dimen.list_item_icon_size)
            ImageLoader.getImageLoader(tagView.context)
                .loadUrl(url = program.logoImageUrl)
                .resize(targetWidth = logoImageSize, targetHeight = logoImageSize)
                .into(
                    target = TagImageLoadCallback(
                        view = tagView,
                        fragment = this
                    )
                )
        } else {
            tagView.setLeftImage(loadPlaceholder(tagView.context))
        }

        tagView.show()
        requireBinding.carousel.hide()
        requireBinding.headline.show()
        requireBinding.stateFlip.showContent()
    }

    override fun onAccountAvailable() {
        // An available account triggers a refresh, while onAccountUnavailable does nothing.
        viewModel.handleAction(LoyaltyProgramAction.Refresh)
    }

    override fun onAcceptLoyaltyProgram(type: String, conditions: String?) {
        // Only the accepted program type is forwarded, as SetCashbackEnabled.
        viewModel.handleAction(LoyaltyProgramAction.SetCashbackEnabled(type))
    }

    override fun onLinkClicked(url: String) {
        openUrl(url)
    }

    private fun openUrl(url: String) {
        // Skipped when the fragment is not attached to an activity.
        activity?.let { cashbackIntegration.openWebPage(it, url) }
    }

    private fun closeLoyaltyProgramDialog() {
        withFragmentManager { LoyaltyProgramDialog.findDialog(it)?.close() }
    }

    override fun onAccountUnavailable() = Unit

    private fun showError(message: CharSequence) {
        requireActivity()
            .showNoticeSnackbar(Notice.createError(message))
            .show()
    }

    /**
     * A nested rather than inner class, so it holds the fragment explicitly. It can still call the
     * private loadPlaceholder because Kotlin lets nested classes reach the private members of
     * their outer class.
     */
    class TagImageLoadCallback(
        private val view: ItemImageRoundTagView,
        private val fragment: LoyaltyProgramLauncherFragment
    ) : ImageLoader.ImageTarget {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            view.setLeftImage(BitmapDrawable(view.context.resources, bitmap))
        }

        /**
         * On any load failure the placeholder replaces the tint colour set before loading, and the
         * exception is not passed on.
         */
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            val context = view.context
            view.setLeftImage(fragment.loadPlaceholder(context))
        }
    }

    /**
     * Returns null if the drawable resource cannot be loaded; otherwise it tints the drawable with
     * colorPrimaryDark resolved from the theme.
     */
    private fun loadPlaceholder(context: Context): Drawable? {
        return AppCompatResources.getDrawable(
            context,
            R.drawable.program_logo_placeholder
        )?.tint(context.resolveColor(R.attr.colorPrimaryDark))
    }
}
