/*
 * Base for auth screens: it wraps a screen's own layout in a shared container with a toolbar,
 * shadow and brand logo, and passes each lifecycle event on to a presenter. The presenter is
 * created in onCreate, so every lifecycle override after it can use it. View references are found
 * in onViewCreated and cleared in onDestroyView. System insets come from the inflated content
 * through the insets controller and are refreshed on resume. Errors appear as a toast or as an
 * alert dialog.
 */
package com.vk.auth.base

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthStyleRes
import com.vk.auth.common.AuthViewIds
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthUiCustomizer
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.FragmentInsetsController
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.hide
import com.vk.core.extensions.setMargins
import com.vk.core.extensions.show
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen
import com.vk.core.view.AppBarShadowView
import com.vk.palette.PaletteColors
import com.vk.registration.funnels.FunnelScreenProvider
import com.vk.registration.funnels.RegistrationFunnelCallbacks
import com.vk.registration.funnels.TrackingElement
import com.vk.stat.sak.scheme.SchemeStatSak

abstract class BaseAuthFragment<P : AuthPresenter<*>> : Fragment(),
    AuthView,
    RegistrationFunnelCallbacks,
    FunnelScreenProvider {

    /**
     * A new delegate is built on each access from the current context, so reading it while
     * detached throws from requireContext.
     */
    override val viewDelegate: CommonApiErrorDelegate
        get() = DefaultCommonApiErrorViewDelegate(requireContext())

    override val trackingElements: List<Pair<TrackingElement.Registration, () -> String>>
        get() = listOf()

    /**
     * The controller is created only on first use, and subclasses may replace it by overriding
     * helper.
     */
    private val helperLazy = lazy { FragmentInsetsController(this) }
    protected open val helper: FragmentInsetsController get() = helperLazy.value
    protected val brandDrawable get() = AuthLibBridge.authFlow?.icon48
    protected val loadingButtonView get() = loadingButton
    /**
     * Set in onCreate; onActivityResult and the other lifecycle overrides read it, so they throw
     * if they run before onCreate.
     */
    protected lateinit var presenter: P
    protected lateinit var authUiManager: AuthUiCustomizer
    protected var toolbar: VkAuthToolbar? = null
    protected var loadingButton: VkLoadingButton? = null
    protected var scrollView: NestedScrollView? = null
    private var imageView: ImageView? = null

    init {
        // Keeps the fragment instance, and so its presenter, across configuration changes, while
        // its views are rebuilt each time.
        retainInstance = true
    }

    /**
     * Subclasses call this from view creation. The container is inflated unattached, then the stub
     * is replaced by contentLayoutId, and the inflated content, not the container, sends its
     * insets to onWindowInsets.
     */
    protected fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, @LayoutRes contentLayoutId: Int): View {
        val view = inflater.inflate(AuthLayouts.contentContainer, container, false)
        view.findViewById<AppBarShadowView>(AuthViewIds.appBarShadow).setSeparatorAllowed(false)
        view.findViewById<ViewStub>(AuthViewIds.contentStub).apply {
            layoutResource = contentLayoutId
        }.inflate().setOnApplyWindowInsetsListener(::onWindowInsets)
        return view
    }

    override fun setProgressVisible(active: Boolean) {
        loadingButton?.setLoading(active)
    }

    override fun showFatalError(message: String) {
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    @ColorInt
    protected open fun getNavigationIconColor(): Int =
        PaletteColors.resolveColor(requireContext(), AuthColorIds.toolbarIconColor)

    protected open fun getNavigationIconDrawable(): Drawable? {
        return null
    }

    protected fun applyTitleInset(titleView: TextView) {
        // The top margin is added only when a brand icon exists, which gives the title room below
        // the logo.
        brandDrawable ?: return
        titleView.setMargins(0, Screen.dp(8), 0, 0)
    }

    override fun showMessage(message: String) {
        showDialog(
            title = getString(AuthStrings.vkAuthError),
            message = message,
            positiveText = getString(AuthStrings.vkOk),
            positiveClickListener = null,
            negativeText = null,
            negativeClickListener = null,
            cancelable = true,
            cancelListener = null
        )
    }

    /**
     * Shows nothing once the fragment is detached from its activity; the listeners are optional
     * and are invoked only when non-null.
     */
    override fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        cancelable: Boolean,
        cancelListener: (() -> Unit)?,
        dismissListener: (() -> Unit)?
    ) {
        val activity = this.activity ?: return
        VkBaseAlertDialog.Builder(activity).apply {
            setCancelable(cancelable)
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveText) { _, _ -> positiveClickListener?.invoke() }
            setOnCancelListener { cancelListener?.invoke() }
            setOnDismissListener { dismissListener?.invoke() }
            // The dialog gets a negative button only when negativeText is given, so a null value
            // leaves a single positive button.
            if (negativeText != null) {
                setNegativeButton(negativeText) { _, _ -> negativeClickListener?.invoke() }
            }
        }.show()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        helper.extractSystemInsets(insets)
        return insets
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The extra marks the intent when the presenter has consumed the result; with null data
        // nothing is marked.
        if (presenter.onActivityResult(requestCode, resultCode, data)) {
            data?.putExtra("VkAuthLib__activityResultHandled", true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before createPresenter, so subclasses can read authUiManager while building
        // their presenter.
        authUiManager = AuthLibBridge.authRegistry
        presenter = createPresenter(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        // The hook runs while view references are still set; then the presenter is released and
        // the references are cleared, so the retained instance keeps no old view tree.
        onBeforeDestroyView()
        presenter.release()
        toolbar = null
        loadingButton = null
        scrollView = null
        imageView = null
        super.onDestroyView()
    }

    /**
     * Empty hook for subclasses, called at the start of onDestroyView.
     */
    open fun onBeforeDestroyView() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        helper.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Insets are refreshed before the presenter resumes, so layout has current values.
        helper.refreshInsets()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun getEventScreen() = SchemeStatSak.EventScreen.NOWHERE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is optional; its navigation button hides the keyboard and then hands a back
        // press to the activity.
        toolbar = view.findViewById<VkAuthToolbar>(AuthViewIds.toolbar)?.apply {
            setNavigationOnClickListener { v ->
                KeyboardUtils.hideKeyboard(v.context)
                activity?.onBackPressed()
            }
        }
        toolbar?.setTitleTextAppearance(AuthStyleRes.toolbarTitleAppearance)
        // A custom icon replaces the default only when non-null, and the tint below applies to
        // whichever icon ends up set.
        getNavigationIconDrawable()?.let {
            toolbar?.setNavigationIcon(it)
        }
        toolbar?.navigationIcon?.applyTint(getNavigationIconColor())
        toolbar?.setPicture(authUiManager.getLogo(requireContext()))

        loadingButton = view.findViewById(AuthViewIds.loadingButton)
        imageView = view.findViewById(AuthViewIds.brandLogo)
        val brand = brandDrawable
        // The logo is hidden when there is no auth flow or it has no icon.
        if (brand == null) {
            imageView?.hide()
        } else {
            imageView?.setImageDrawable(brand)
            imageView?.show()
        }
        scrollView = view.findViewById(AuthViewIds.scrollView)
        // The insets listener is attached after all view lookups, on the root returned by view
        // creation.
        helper.attachInsetsListener(view)
    }

    /**
     * Called from onCreate with the saved state bundle, which is null on first creation.
     */
    abstract fun createPresenter(savedInstanceState: Bundle?): P

    companion object
}
