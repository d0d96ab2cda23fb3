/*
 * Runs a login-confirmation screen as the view half of a presenter pair. The fragment reads an
 * integer code from its arguments and builds the presenter with it. It then wires up the views in
 * onViewCreated and attaches itself to the presenter last. From then on, the presenter moves the
 * screen between states through the view methods: loading with running shimmers, loaded with the
 * info list and buttons, load error with static placeholders and a retry control, and a status
 * panel that replaces the scroll content and both buttons.
 */
package com.vk.auth.loginconfirmation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthViewIds
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.AuthImageUtils
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.hide
import com.vk.core.extensions.makeInvisible
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setTextOrHide
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout

internal class VkLoginConfirmationFragment : BaseAuthFragment<LoginConfirmationPresenter>(), LoginConfirmationView {

    companion object {

        /**
         * The "CODE" key must match the one read in createPresenter. If the bundle lacks it,
         * getInt there falls back to 0.
         */
        fun arg(code: Int): Bundle =
            Bundle(1).apply { putInt("CODE", code) }
    }

    private lateinit var shadow: ImageView

    private lateinit var avatarController: VKImageController<out View>
    private lateinit var usernameView: TextView
    private lateinit var userCityView: TextView

    private lateinit var allowButton: VkLoadingButton
    private lateinit var denyButton: VkLoadingButton

    private lateinit var infoRecycler: RecyclerView
    /**
     * The adapter is created with the fragment rather than with its view, and onViewCreated
     * attaches it to whichever recycler is current.
     */
    private val infoAdapter = InfoAdapter()

    private lateinit var shimmer: ShimmerFrameLayout

    private lateinit var userShimmer: ShimmerFrameLayout
    private lateinit var userAvatarShimmer: View
    private lateinit var userNameShimmer: View

    private lateinit var errorRetryContainer: View

    private lateinit var statusContainer: ViewGroup
    private lateinit var statusIcon: ImageView
    private lateinit var statusTitle: TextView
    private lateinit var statusSubtitle: TextView
    private lateinit var statusButton: TextView

    /**
     * Both buttons are disabled so a second choice cannot be sent while one is pending, but only
     * the deny button shows a spinner. hideProgress reverses this.
     */
    override fun showDenyProgress() {
        denyButton.setLoading(true)
        allowButton.isEnabled = false
        denyButton.isEnabled = false
    }

    /**
     * Real data replaces the user-block skeleton, so the user shimmer is stopped and hidden once
     * the name and avatar are set.
     */
    override fun showUserInfo(avatarUrl: String?, username: String, city: String?) {
        avatarController.load(
            avatarUrl,
            AuthImageUtils.createImageController(requireContext())
        )
        usernameView.text = username
        userCityView.setTextOrHide(city)

        userShimmer.hideShimmer()
        userShimmer.hide()
    }

    /**
     * This mirrors showDenyProgress, with the spinner on the allow button instead.
     */
    override fun showAllowProgress() {
        allowButton.setLoading(true)
        allowButton.isEnabled = false
        denyButton.isEnabled = false
    }

    /**
     * This undoes the visibility changes made by showStatus, bringing back the scroll content and
     * both buttons.
     */
    override fun clearError() {
        // Show main content
        scrollView?.show()
        allowButton.show()
        denyButton.show()

        // Hide status container
        statusContainer.hide()
    }

    /**
     * Only the enabled state changes here; any spinner started by the progress methods stays as it
     * is.
     */
    override fun setInputLocked(lock: Boolean) {
        allowButton.isEnabled = !lock
        denyButton.isEnabled = !lock
    }

    /**
     * The user shimmer stays visible but static. Its blocks are tinted with the placeholder colour
     * so they read as empty placeholders rather than a loading skeleton, and showProgress switches
     * them back to the loading colour. Unlike the other views, the buttons use makeInvisible
     * rather than hide.
     */
    override fun showLoadError() {
        shimmer.stopShimmer()
        shimmer.hide()

        userShimmer.hideShimmer()
        userShimmer.show()

        val errorBackgroundColor = ColorStateList.valueOf(requireContext().resolveColor(AuthColorIds.placeholderColor))
        userAvatarShimmer.backgroundTintList = errorBackgroundColor
        userNameShimmer.backgroundTintList = errorBackgroundColor

        errorRetryContainer.show()
        infoRecycler.hide()
        allowButton.makeInvisible()
        denyButton.makeInvisible()
    }

    override fun showStatus(statusType: VkLoginConfirmationStatusType) {
        // Hide main content
        scrollView?.hide()
        allowButton.hide()
        denyButton.hide()

        // Show status container
        statusContainer.show()

        // If the fragment is detached, context is null, so the icon drawable and subtitle text
        // come out null. The subtitle is also null when the status type has no subtitleResId.
        statusIcon.setImageDrawable(context?.getTintedDrawable(statusType.iconResId, statusType.iconColorAttrId))
        statusTitle.setText(statusType.titleResId)
        statusSubtitle.setTextOrHide(statusType.subtitleResId?.let { context?.getString(it) })
        statusButton.setText(statusType.buttonResId)
        // Each call replaces the listener, so the button always acts on the most recently shown
        // status type.
        statusButton.setOnClickListener { presenter.handleStatusType(statusType) }
    }

    override fun createPresenter(savedInstanceState: Bundle?): LoginConfirmationPresenter {
        // The code arrives through the arguments built by arg; an absent key yields 0.
        val code = requireArguments().getInt("CODE")

        return VkLoginConfirmationPresenter(requireContext(), code)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(AuthLayouts.login_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shadow = view.findViewById(AuthViewIds.shadow)

        // --- Avatar ---
        val titleView: TextView = view.findViewById(AuthViewIds.title)
        avatarController = SuperappBridges.image.getViewImageLoader().create(requireContext())
        val avatarView: VKPlaceholderView = view.findViewById(AuthViewIds.user_avatar)
        // The placeholder in the layout is swapped for the image loader's own view. This swap must
        // happen before showUserInfo loads into avatarController.
        avatarView.replaceWith(avatarController.view)

        // --- Shimmer common ---
        shimmer = view.findViewById(AuthViewIds.shimmer_container)

        // --- Shimmer for user info ---
        userShimmer = view.findViewById(AuthViewIds.user_shimmer_container)
        userAvatarShimmer = view.findViewById(AuthViewIds.user_avatar_shimmer)
        userNameShimmer = view.findViewById(AuthViewIds.username_shimmer)

        // The user shimmer starts without animation, and only showProgress turns it on with
        // showShimmer(true).
        userShimmer.hideShimmer()

        // Autostart is off so the animation runs only when the state methods start it. The
        // highlight band has a fixed width of 360dp.
        val config = Shimmer.ColorBuilder()
            .setAutoStart(false)
            .setBaseColor(requireContext().resolveColor(AuthColorIds.placeholderColor))
            .setBaseAlpha(0.08F)
            .setHighlightColor(requireContext().resolveColor(AuthColorIds.placeholderHighlightColor))
            .setDropoff(0.2F)
            .setFixedWidth(Screen.dp(360))
            .build()

        userShimmer.setShimmer(config)

        // --- Error state ---
        errorRetryContainer = view.findViewById(AuthViewIds.error_retry_container)
        view.findViewById<View>(AuthViewIds.error_retry).setOnClickListener {
            presenter.reload()
        }

        // --- User block ---
        usernameView = view.findViewById(AuthViewIds.username)
        userCityView = view.findViewById(AuthViewIds.user_city)

        // --- Info list ---
        infoRecycler = view.findViewById(AuthViewIds.info_recycler)
        infoRecycler.adapter = infoAdapter
        infoRecycler.layoutManager = LinearLayoutManager(requireContext())

        // --- Buttons ---
        allowButton = view.findViewById(AuthViewIds.allow)
        denyButton = view.findViewById(AuthViewIds.deny)
        allowButton.setOnClickListener {
            presenter.allow()
        }
        denyButton.setOnClickListener {
            presenter.deny()
        }

        // --- Status container ---
        statusContainer = view.findViewById(AuthViewIds.status_container)
        statusIcon = view.findViewById(AuthViewIds.status_icon)
        statusTitle = view.findViewById(AuthViewIds.status_title)
        statusSubtitle = view.findViewById(AuthViewIds.status_subtitle)
        statusButton = view.findViewById(AuthViewIds.status_button)

        // --- Scroll effects ---
        val canScroll = scrollView?.canScrollVertically(-1) == true
        shadow.setVisibleOrGone(canScroll)
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val canScroll = scrollY > 0
            shadow.setVisibleOrGone(canScroll)
        })

        // Attaching comes last so that every lateinit view field is assigned before the presenter
        // can call the view methods. Otherwise an UninitializedPropertyAccessException would be
        // thrown.
        presenter.attachView(this)
    }

    /**
     * This ends both the loading and error states: shimmers and the retry control are hidden, then
     * the list and buttons are shown.
     */
    override fun showInfoItems(infoItems: List<InfoItem>) {
        shimmer.stopShimmer()
        shimmer.hide()

        userShimmer.hideShimmer()
        userShimmer.hide()

        errorRetryContainer.hide()

        infoRecycler.show()
        infoAdapter.setItems(infoItems)

        allowButton.show()
        denyButton.show()
    }

    /**
     * This restores both buttons after either progress method, clearing the spinner on each
     * whichever one was loading.
     */
    override fun hideProgress() {
        allowButton.setLoading(false)
        allowButton.isEnabled = true
        denyButton.setLoading(false)
        denyButton.isEnabled = true
    }

    /**
     * This enters the loading state: both shimmers are started and the blocks are re-tinted with
     * the loading colour after a possible earlier error tint. The retry control, list and buttons
     * are hidden until showInfoItems or showLoadError.
     */
    override fun showProgress() {
        shimmer.startShimmer()
        shimmer.show()

        userShimmer.showShimmer(true)
        userShimmer.show()

        val shimmerBackgroundColor = ColorStateList.valueOf(requireContext().resolveColor(AuthColorIds.placeholderLoadingColor))
        userAvatarShimmer.backgroundTintList = shimmerBackgroundColor
        userNameShimmer.backgroundTintList = shimmerBackgroundColor

        errorRetryContainer.hide()

        infoRecycler.hide()

        allowButton.hide()
        denyButton.hide()
    }

    /**
     * This delegates to the host activity's back handling. Nothing happens if the activity is
     * missing or is not a ComponentActivity.
     */
    override fun showPlaceholder() {
        (activity as? ComponentActivity)?.onBackPressed()
    }

}
