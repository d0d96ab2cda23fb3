/*
 * Shows a themed bottom sheet that asks the user to confirm a pending sign-in, wiring a presenter
 * made by the subclass to a fixed layout. onCreateDialog inflates the layout, fills the lateinit
 * fields and only then builds the presenter. From then on the presenter drives the UI through
 * showState, and the main button calls presenter.start. Subclasses supply the title, auth info,
 * funnel screen and presenter. Legal links, the map sheet and the consent sheet are opened through
 * bridges, and the presenter is released in onDestroy.
 */
package com.vk.auth.modal.base

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthStyleRes
import com.vk.auth.common.AuthViewIds
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.terms.TermsControllerNew
import com.vk.auth.terms.TermsPresenter
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.consent.VkConsentScreenBottomSheetFragment
import com.vk.auth.utils.AuthIconDrawableFactory
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.hide
import com.vk.core.extensions.makeInvisible
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setTextOrHide
import com.vk.core.extensions.show
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.palette.PaletteColors
import com.vk.registration.funnels.RegistrationFunnelCallbacks
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.TrackingElement
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.SuperappBridges

/**
 * P only types what createPresenter returns; the stored presenter field holds it as the wildcard
 * contract type.
 */
internal abstract class ModalAuthBottomSheet<P : ModalAuthPresenterContract<*>> : ModalBottomSheet(), ModalAuthView, RegistrationFunnelCallbacks {

    /**
     * Every lateinit view field here is assigned in onCreateDialog, so reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: VkAuthToolbar
    private lateinit var btnTitle: TextView
    private lateinit var btnSubtitle: TextView
    private lateinit var avatarView: VKPlaceholderView
    private lateinit var avatarController: VKImageController<out View>
    private lateinit var endIconImageParams: VKImageController.ImageControllerOptions
    private lateinit var legalNotes: TextView
    private lateinit var progressWheel: ProgressWheel
    private lateinit var termsMore: LinearLayout
    private lateinit var button: ConstraintLayout

    /**
     * Protected so subclasses can reach the attention banner, which showState shows or hides
     * depending on authDomain.
     */
    protected lateinit var attentionView: ConstraintLayout
    protected lateinit var attentionViewText: TextView

    private lateinit var scopesList: RecyclerView
    private lateinit var scopesAdapter: InfoCellAdapter
    private lateinit var presenter: ModalAuthPresenterContract<*>

    @get:StringRes
    abstract val titleRes: Int

    /**
     * Called exactly once, from onCreateDialog, with this sheet as the view and after every view
     * field has been assigned.
     */
    abstract fun createPresenter(context: Context, view: ModalAuthView): P

    /**
     * Read in onCreateDialog for bindInfo and again in onContinue, where its consentScreenInfo
     * must be non-null.
     */
    abstract val authInfo: ModalAuthInfo

    /**
     * The funnel screen this sheet reports itself as.
     */
    abstract val eventScreen: SchemeStatSak.EventScreen

    /**
     * The sheet has no input fields of its own to report.
     */
    override val trackingElements: List<Pair<TrackingElement.Registration, () -> String>>
        get() = emptyList()

    /**
     * The base version reports eventScreen with a null first argument; subclasses may override it
     * to report differently.
     */
    protected open fun trackScreen() {
        RegistrationFunnelsTracker.trackScreenOpen(null, eventScreen)
    }

    override fun showAuthDetails(
        ipAddress: String,
        locationName: String,
        mapUrl: String,
        authId: String,
        appId: String
    ) {
        // isQrAuth is true only when this sheet reports the QR confirmation screen, so every other
        // subclass opens the map sheet with it false.
        val isQrAuth = eventScreen == SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM
        ModalMapBottomSheet.newInstance(ipAddress, locationName, mapUrl, isQrAuth, authId, appId)
                .show(requireActivity().supportFragmentManager, "qr_map_bottom_sheet")
    }

    override fun onContinue() {
        // A null consentScreenInfo throws IllegalStateException here instead of opening the
        // consent sheet.
        VkConsentScreenBottomSheetFragment.newInstance(
            authInfo.consentScreenInfo ?: error("Modal Auth: ConsentScreenInfo must not be null"),
            authInfo.authId
        ).show(requireActivity().supportFragmentManager, "consentFragment")
    }

    override fun showState(state: ModalAuthState) {
        // InitialState shows the spinner in place of the avatar and locks the scope list; Normal
        // fills the content and brings the avatar back.
        when(state) {
            is ModalAuthState.InitialState -> {
                progressWheel.show()
                avatarController.view.makeInvisible()
                scopesAdapter.lockUi()
            }
            is ModalAuthState.Normal -> {
                scopesAdapter.setItems(state.infoScopeList)
                // A null or empty userName falls back to the plain continue text, and any
                // non-empty name is formatted into the continue-as text.
                btnTitle.text = state.userName
                    .orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?.let { getString(AuthStrings.vk_auth_account_continue_as, it) }
                    ?: getString(AuthStrings.vk_auth_account_continue)
                btnSubtitle.setTextOrHide(VkPhoneFormatUtils.maskWithMiddleDots(state.userPhone))

                // endIconImageParams was built in onCreateDialog, so the avatar loads as a circle
                // with the themed border colour.
                avatarController.load(state.userAvatar, endIconImageParams)
                progressWheel.makeInvisible()
                // The placeholder is replaced by the loader's view, which is then made visible
                // again to undo the makeInvisible from InitialState.
                avatarView.replaceWith(avatarController.view)
                avatarController.view.show()

                // A blank domain counts as absent, so the banner is hidden for it as well as for
                // null.
                val authDomain = state.authDomain?.takeIf { it.isNotBlank() }
                if (authDomain != null) {
                    attentionView.show()
                    with(getString(AuthStrings.vk_modal_auth_attention_text, authDomain)) {
                        val spannable = SpannableStringBuilder().append(this)
                        // The span covers the last authDomain.length characters, so it colours the
                        // domain only if the formatted text ends with it; for a 40-character text
                        // and an 11-character domain it spans indices 29 to 40.
                        spannable.setSpan(
                            ForegroundColorSpan(PaletteColors.getColor(AuthColorIds.attention_accent_color)),
                            length - authDomain.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        attentionViewText.text = spannable
                    }
                } else {
                    attentionView.hide()
                }
            }
        }
    }

    override fun getTheme(): Int = AuthStyleRes.ModalAuthTheme

    override fun onAttach(context: Context) {
        // The funnel screen is reported on every attach, before the superclass attach runs.
        trackScreen()
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflating through a ContextThemeWrapper with this sheet's theme makes the layout, and
        // the colours later resolved from view.context, use ModalAuthTheme.
        val view = LayoutInflater.from(ContextThemeWrapper(requireContext(), theme)).inflate(AuthLayouts.modal_auth_bottom_sheet, null, false)
        // The custom view is registered before super.onCreateDialog builds the dialog at the end
        // of this method.
        setCustomView(view, true)

        endIconImageParams = VKImageController.ImageControllerOptions(
            isCircle = true,
            borderWidth = 0.5f,
            borderColor = view.context.resolveColor(AuthColorIds.avatar_border_color)
        )

        avatarController = SuperappBridges.image
            .getViewImageLoader()
            .create(view.context)

        toolbar = view.findViewById(AuthViewIds.toolbar)
        btnTitle = view.findViewById(AuthViewIds.qr_login_btn_first_line)
        btnSubtitle = view.findViewById(AuthViewIds.qr_login_btn_second_line)
        view.findViewById<TextView>(AuthViewIds.title).text = getString(titleRes)
        attentionView = view.findViewById(AuthViewIds.modal_auth_attention_view)
        attentionViewText = view.findViewById(AuthViewIds.vk_modal_auth_text)
        avatarView = view.findViewById(AuthViewIds.qr_btn_end_icon)
        legalNotes = view.findViewById(AuthViewIds.vk_terms)
        termsMore = view.findViewById(AuthViewIds.vk_terms_more)
        button = view.findViewById(AuthViewIds.qr_login_btn_content)
        progressWheel = view.findViewById(AuthViewIds.qr_btn_progress_wheel)
        // The expanded terms block stays hidden, so only the single legalNotes text is shown.
        termsMore.hide()

        // Renders the legal notes into legalNotes with the continue text and sends link taps to
        // termsListener; the controller itself is not kept.
        TermsControllerNew(
            termsListener,
            legalNotes,
            getString(AuthStrings.vk_auth_account_continue),
            false,
            requireContext().resolveColor(AuthColorIds.terms_separator_color)
        ).setDefaultText(getString(AuthStrings.vk_auth_account_continue))

        toolbar.setPicture(
            AuthIconDrawableFactory.createIconDrawable(requireContext())
        )

        scopesList = view.findViewById(AuthViewIds.consent_items)
        scopesAdapter = InfoCellAdapter()
        scopesList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        scopesList.adapter = scopesAdapter
        scopesList.visibility = View.VISIBLE

        // The presenter is built only after every view field and the adapter exist, because any
        // showState call reads them.
        presenter = createPresenter(requireContext(), this)
        presenter.bindInfo(authInfo)

        // Each tap calls start again; results come back through the ModalAuthView methods above.
        button.setOnClickListener {
            presenter.start()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The presenter is released after the fragment's own teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Cancelling routes through dismiss so it closes the same way as other dismissals.
     */
    override fun onCancel() {
        dismiss()
    }

    /**
     * Opens the privacy and terms links taken from authModel through the links bridge when they
     * are tapped in the legal notes.
     */
    private val termsListener = object : TermsPresenter {

        private var isEnabled = true

        override fun openPolicy() {
            // Uri.parse does no validation, so whatever string getPrivacyLink returns is handed to
            // openUri as is.
            val privacy = AuthLibBridge.authModel.getPrivacyLink()
            with(SuperappBridges.linksBridge) {
                openUri(
                    requireContext(),
                    Uri.parse(privacy)
                )
            }
        }

        override fun openTerms() {
            val terms = AuthLibBridge.authModel.getTermsLink()
            with(SuperappBridges.linksBridge) {
                openUri(
                    requireContext(),
                    Uri.parse(terms)
                )
            }
        }
    }

    companion object
}
