/*
 * Shows the switcher's account list in a self-built layout: an inner frame holding a progress bar
 * and a vertical RecyclerView. The view creates its own presenter and routes row taps, swipes and
 * buttons through one listener to it. Attaching to a window attaches the presenter, which then
 * drives setState. A swipe-to-logout opens a confirmation dialog, and either answer rebinds the
 * swiped row and swipes it again through the ItemTouchHelper. Detaching clears the external
 * observer and disposes the presenter's subscriptions.
 */
package com.vk.auth.multiaccount

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthStrings
import com.vk.auth.internal.AuthLibBridge
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setVisibleOrInvisible
import com.vk.core.extensions.toButtonText
import com.vk.core.util.Screen
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.utils.styledSak

internal class MultiAccountSwitcherView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx.styledSak(), attrs, defStyleAttr), MultiAccountSwitcherViewContract {

    /**
     * Optional hook for the host, set through setStateObserver and cleared on detach, so a
     * detached view never calls it.
     */
    private var stateObserver: ((MultiAccountSwitcherState) -> Unit)? = null

    private val progressBar: ProgressBar
    private val recyclerView: RecyclerView
    private val adapter: MultiAccountAdapter
    private val swipeCallback: MultiAccountSwipeCallback
    private val itemTouchHelper: ItemTouchHelper
    private val presenter: MultiAccountSwitcherPresenter

    init {

        // Built from factory-held dependencies, so each view instance owns a separate presenter
        // tied to its window lifetime.
        presenter = MultiAccountSwitcherPresenter(
            repository = MultiAccountFactory.repository,
            router = MultiAccountAuthHelper(context),
            sessionRepository = AuthLibBridge.sessionRepository
        )

        // Shared by the adapter and the swipe callback, so a tap selects an account while a logout
        // request from a swipe opens the dialog.
        val listener = object : MultiAccountListener {
            override fun onUserSelected(user: MultiAccountUser) {
                presenter.switchToUser(user)
            }

            override fun onLogoutRequested(userId: UserId) {
                showLogoutDialog(userId)
            }

            override fun onLogoutAll() {
                // The hosting fragment is dismissed first, then the presenter opens the
                // multi-account screen with the current user ids.
                dismissFragment()
                presenter.logoutAllAccounts()
            }

            override fun onAddAccountClick() {
                dismissFragment()
                presenter.addAccount()
            }
        }

        val layout = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        addView(layout)
        progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            indeterminateTintList = ColorStateList.valueOf(context.resolveColor(AuthColorIds.vk_progress_tint))
            indeterminateTintMode = PorterDuff.Mode.SRC_IN
            layoutParams = LayoutParams(Screen.dp(32), Screen.dp(32), Gravity.CENTER)
            // Starts hidden; setState shows it only while state.loading.isLoading is true.
            hide()
        }
        // Starts empty; the first setState call from attachView fills it.
        adapter = MultiAccountAdapter(emptyList(), listener)
        // Takes the same attrs and defStyleAttr that were passed to this view.
        recyclerView = RecyclerView(context, attrs, defStyleAttr).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@MultiAccountSwitcherView.adapter
            isNestedScrollingEnabled = false
        }

        swipeCallback = MultiAccountSwipeCallback(context, listener)
        itemTouchHelper = ItemTouchHelper(swipeCallback).apply {
            attachToRecyclerView(recyclerView)
        }

        // Both children fill the same frame; setState toggles them oppositely, so exactly one is
        // visible at a time.
        layout.addView(progressBar)
        layout.addView(recyclerView)
    }

    private fun dismissFragment() {
        // FragmentManager.findFragment throws when this view is not inside a matching fragment;
        // the catch logs it, so the click handler still reaches the presenter.
        try {
            FragmentManager.findFragment<MultiAccountSwitcherFragment>(this).let {
                it.dismiss()
            }
        } catch (e: Exception) {
            VKCLogger.logInfo("Could not find fragment MultiAccountSwitcherFragment")
        }
    }

    private fun onLogoutCancelled(dialog: DialogInterface, which: Int) {
        // A null swipedViewHolder means no row is mid-swipe and nothing is reset; otherwise the
        // row is rebound at its current position and handed back to the ItemTouchHelper.
        swipeCallback.swipedViewHolder?.let {
            adapter.notifyItemChanged(it.bindingAdapterPosition)
            itemTouchHelper.startSwipe(it)
        }
    }

    private fun onLogoutConfirmed(userId: UserId, dialog: DialogInterface, which: Int) {
        swipeCallback.swipedViewHolder?.let {
            adapter.notifyItemChanged(it.bindingAdapterPosition)
            itemTouchHelper.startSwipe(it)
        }
        // Logout starts after the row reset; the list changes only when the presenter later pushes
        // a new state.
        presenter.logout(userId)
    }

    private fun showLogoutDialog(userId: UserId) {
        // The dialog is cancelable. Dismissing it without pressing a button resets the swiped row
        // the same way as the cancel button.
        VkBaseAlertDialog.Builder(context)
            .setCancelable(true)
            .setOnCancelListener { dialog ->
                onLogoutCancelled(dialog, DialogInterface.BUTTON_NEGATIVE)
            }
            .setTitle(AuthStrings.vk_multiaccount_logout_title)
            .setMessage(AuthStrings.vk_multiaccount_logout_message)
            .setNegativeButton(AuthStrings.vk_cancel) { dialog, which ->
                onLogoutCancelled(dialog, which)
            }
            .setPositiveButton(context.getString(AuthStrings.vk_multiaccount_logout).toButtonText()) { dialog, which ->
                onLogoutConfirmed(userId, dialog, which)
            }
            .show()
    }

    fun setStateObserver(stateObserver: ((MultiAccountSwitcherState) -> Unit)) {
        this.stateObserver = stateObserver
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared before the presenter detaches, so no state pushed during teardown reaches the
        // host.
        stateObserver = null
        presenter.detachView()
    }

    override fun setState(state: MultiAccountSwitcherState) {
        // Progress bar and list take opposite visibility from the same flag.
        progressBar.setVisibleOrInvisible(state.loading.isLoading)
        recyclerView.setVisibleOrInvisible(!state.loading.isLoading)
        adapter.updateUsers(state.data)
        // Called after the adapter update, once for every state the presenter pushes.
        stateObserver?.invoke(state)
    }
}
