/*
 * Shows a full-height bottom sheet for account verification whose content is driven by
 * VerificationPresenterImpl, which calls back through the AccountVerificationView methods. The
 * presenter is created in onCreate, attached once the views are bound in onViewCreated and
 * detached in onDestroyView. Button and toolbar clicks are forwarded to the presenter. An ESIA
 * OAuth strategy passes its code or error back to the presenter after onActivityResult hands it
 * the result. On dismissal, the flag set by finishWithSuccess decides whether the target fragment
 * gets RESULT_OK or RESULT_CANCELED.
 */
package com.vk.superapp.verification.account

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.strategy.EsiaOAuthStrategy
import com.vk.auth.ui.checkaccess.PasswordCheckBottomSheetFragment
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure
import com.vk.auth.utils.AuthUtils
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.hide
import com.vk.core.extensions.setTextOrHide
import com.vk.core.extensions.show
import com.vk.palette.PaletteColors
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.utils.styled
import com.vk.superapp.utils.styledSak

internal class VkVerificationAccountFragment : BottomSheetDialogFragment(), AccountVerificationView {
    companion object {
        private const val IS_VK_ID_FLOW_KEY = "isVkIdFlow"

        /**
         * The flag goes into the arguments bundle so onCreate reads it back, including when the
         * framework recreates the fragment.
         */
        fun newInstance(isVkIdFlow: Boolean): VkVerificationAccountFragment {
            val bundle = Bundle(1)
            bundle.putBoolean(IS_VK_ID_FLOW_KEY, isVkIdFlow)
            return VkVerificationAccountFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var toolbar: Toolbar
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var presenter: VerificationPresenterImpl
    private val adapter: MigrationAdapter = MigrationAdapter()
    private lateinit var recyclerView: RecyclerView
    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button
    private lateinit var loadingView: View
    /**
     * Holds the themed wrapper built in onAttach; getContext returns it, so requireContext and the
     * views created from it see the styled theme, and it is null before onAttach.
     */
    private var wrappedContext: Context? = null
    /**
     * Only finishWithSuccess sets this, and onDismiss reads it, so a dismissal without that call
     * reports RESULT_CANCELED.
     */
    private var resultOk = false

    /**
     * A successful sign-in hands the authorization code to the presenter as the ESIA sid, and
     * codeVerifier is ignored; any error becomes a retry request rather than a message. Both
     * callbacks use presenter, so they rely on onCreate having run.
     */
    private val oauthStrategy = object : EsiaOAuthStrategy(AuthLibBridge.getOAuthManager(), AuthLibBridge.getContext()) {
        override fun onSuccess(code: String, codeVerifier: String?) {
            presenter.onEsiaSidReceived(code)
        }

        override fun onError(errorText: String) {
            presenter.onRetryClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        wrappedContext = context.styled()
    }

    override fun getContext(): Context? {
        return wrappedContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give true: getBoolean defaults to true, and a
        // null bundle makes the expression null != false, which is true.
        val isVkIdFlow = arguments?.getBoolean(IS_VK_ID_FLOW_KEY, true) != false
        presenter = VerificationPresenterImpl(isVkIdFlow)
    }

    override fun getTheme(): Int {
        return ThemeRes.verificationAccount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window background so that only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(null)
        return inflater.styledSak().inflate(LayoutRes.verificationAccount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        toolbar = view.findViewById(IdRes.toolbar)
        toolbar.setNavigationOnClickListener { onBackClick(it) }
        toolbar.navigationIcon?.apply {
            applyTint(PaletteColors.resolveColor(context, ColorRes.iconTint))
        }

        iconView = view.findViewById(IdRes.verificationAccountIcon)
        titleView = view.findViewById(IdRes.verificationAccountTitle)
        subtitleView = view.findViewById(IdRes.verificationAccountSubtitle)
        recyclerView = view.findViewById(IdRes.verificationAccountRecyclerView)
        primaryButton = view.findViewById(IdRes.verificationAccountPrimaryButton)
        secondaryButton = view.findViewById(IdRes.verificationAccountSecondaryButton)
        loadingView = view.findViewById(IdRes.verificationAccountProgressBar)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        primaryButton.setOnClickListener { onPrimaryClick(it) }
        secondaryButton.setOnClickListener { onSecondaryClick(it) }

        // Attached last, after the adapter and listeners are set, so any state the presenter
        // pushes during attachView finds every view already bound.
        presenter.attachView(this)
    }

    /**
     * The result goes to the target fragment under its target request code before the super call;
     * with no target fragment, nothing is delivered.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (resultOk) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        } else {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet is resized and expanded in the show listener, once the dialog is showing
            // and its sheet container can be found.
            setOnShowListener {
                expandBottomSheet(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On each resume, this passes whether the window's current navigation bar color is light,
        // so the bar's appearance follows that color.
        dialog?.window?.let { window ->
            AuthUtils.setNavigationBarLight(window, AuthUtils.isLightColor(window.navigationBarColor))
        }
    }

    /**
     * Makes the sheet container fill the parent height and puts it straight into the expanded
     * state; if the container is not found, nothing changes. The cast relies on the dialog coming
     * from BottomSheetDialogFragment.onCreateDialog.
     */
    private fun expandBottomSheet(di: DialogInterface) {(di as BottomSheetDialog).findViewById<View>(IdRes.bottomSheet)?.let {
        it.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val behavior = BottomSheetBehavior.from(it)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any activity result first hides the loading view shown by showProgress, then goes to the
        // OAuth strategy, whose callbacks above carry it to the presenter.
        hideProgress()
        oauthStrategy.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Toolbar navigation counts as skipping, not cancelling; the presenter decides what follows.
     */
    private fun onBackClick(view: View) {
        presenter.onSkipClicked()
    }

    /**
     * The primary button maps to continue and the secondary button to cancel.
     */
    private fun onPrimaryClick(view: View) {
        presenter.onContinueClicked()
    }

    private fun onSecondaryClick(view: View) {
        presenter.onCancelClicked()
    }

    override fun showContentState(contentState: VerificationState) {
        val context = requireContext()
        // Only a connect request builds its title from a format with the VK ID and ESIA account
        // names as the first and second arguments; every other state uses its own titleRes.
        val connectRequestState = contentState as? VerificationState.ConnectRequest

        val title = when {
            connectRequestState != null -> {
                getString(
                    StringRes.connectRequestFormat,
                    connectRequestState.vkidAccountName,
                    connectRequestState.esiaAccountName,
                )
            }
            else -> {
                getString(contentState.titleRes)
            }
        }
        // The primary button takes extraTextRes and the secondary button takes buttonTextRes; a
        // missing resource leaves a null string for setTextOrHide.
        val extraButton = contentState.extraTextRes?.let(::getString)
        val button = contentState.buttonTextRes?.let(::getString)
        titleView.setTextOrHide(title)
        subtitleView.setText(contentState.subtitleRes)
        primaryButton.setTextOrHide(extraButton)
        secondaryButton.setTextOrHide(button)

        val imageRes = contentState.imageRes
        val color = contentState.colorAttrRes
        // With a color attribute the image is tinted, otherwise it is loaded as is; if neither
        // call yields a drawable, the icon view is hidden.
        if (color != null) {
            PaletteColors.getTintedDrawable(context, imageRes, color)
        } else {
            PaletteColors.getDrawable(context, imageRes)
        }?.let {
            iconView.setImageDrawable(it)
            iconView.show()
        } ?: iconView.hide()

        // Rows come only from DataNotMatch or DataWillChange; any other state passes an empty
        // list, which clears the rows left from the previous state.
        val migrationItems = (contentState as? VerificationState.DataNotMatch)?.migrationItems
            ?: (contentState as? VerificationState.DataWillChange)?.migrationItems
            ?: emptyList()
        adapter.setItems(migrationItems)
    }

    override fun showErrorMessage(message: String) {
        // The toast is built on the activity, so nothing is shown while the fragment is detached.
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    /**
     * Shows the loading view and starts the OAuth flow; onActivityResult hides the loading view
     * once the OAuth screen returns.
     */
    override fun showProgress() {
        loadingView.show()
        oauthStrategy.startAuthFromFragment(this)
    }

    override fun hideProgress() {
        loadingView.hide()
    }

    override fun showDefaultError() {
        loadingView.show()
    }

    override fun showMessage(message: String) {
        activity?.let {
            // A cancelable alert on the styled activity context with a single OK button that does
            // nothing beyond closing it.
            VkBaseAlertDialog.Builder(it.styled())
                .setCancelable(true)
                .setTitle(getString(StringRes.errorTitle))
                .setMessage(message)
                .setPositiveButton(getString(StringRes.okButton), null)
                .show()
        }
    }

    override fun finishWithSuccess() {
        // This only records success: the sheet stays open until close or another dismissal, and
        // the result is sent from onDismiss.
        resultOk = true
    }

    override fun openUri(uri: Uri) {
        SuperappBridges.linksBridge.openUri(requireActivity(), uri)
    }

    override fun openPasswordCheck(structure: PasswordCheckInitStructure) {
        // Shown through the child fragment manager, so the password check belongs to this sheet
        // and is destroyed with it.
        PasswordCheckBottomSheetFragment.newInstance(structure)
            .show(childFragmentManager, "checkUserActionTag")
    }

    override fun close() {
        // Dismissing leads to onDismiss, which reports the result to the target fragment.
        dismiss()
    }
}
