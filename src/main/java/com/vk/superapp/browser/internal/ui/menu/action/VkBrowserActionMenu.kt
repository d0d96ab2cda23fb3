package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.graphics.Rect
import androidx.core.view.WindowInsetsCompat
import com.vk.core.extensions.a
import com.vk.core.extensions.l
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior
import com.vk.core.ui.bottomsheet.n_2
import com.vk.core.util.Screen
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.v_2
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.delegates.BrowserView
import com.vk.superapp.browser.ui.menu.ActionMenuCallback
import com.vk.superapp.browser.ui.menu.BrowserMenuController

internal class VkBrowserActionMenu(
    private val delegate: BrowserView.BrowserPresenter,
    callback: ActionMenuCallback,
    isDevConsoleShowed: Boolean
) : BrowserMenuController, ModalBottomSheetBehavior.b_2 {

    private var recommendationsLoaded = false
    private val dialogListener = object : BaseModalDialogFragment.a_2 {
        override fun a() {
            presenter.onMenuShown()
        }

        override fun b() {
            presenter.onMenuHidden()
        }
    }
    private val presenter: ActionMenuPresenter = ActionMenuPresenter(
        delegate = delegate,
        callback = callback,
        isDevConsoleShowed = isDevConsoleShowed
    )
    private val onboarding = object : OnboardingCallbacks {}
    private val horizontalActionsOnboarding = object : HorizontalActionsOnboarding {
        override fun show(action: HorizontalAction, rect: Rect) {
            val ctx = context
            val act = ctx?.a()
            // Hint is shown only when a context and its activity both resolve; an earlier hint is
            // dismissed first so at most one stays open.
            if (ctx != null && act != null) {
                activeDialog?.dismiss()
                // A hint appears only for the recommendation add or remove actions, when the app
                // is not recommendable and canDelete is exactly false; null canDelete shows
                // nothing.
                activeDialog = if (isNotRecommendable && canDelete == false && (action == HorizontalAction.ADD_TO_RECOMMENDATION || action == HorizontalAction.REMOVE_FROM_RECOMMENDATION)) {
                    v_2.t().L(act, rect, true) {
                        presenter.onHorizontalAction(action)
                    }
                } else {
                    null
                }
            }
        }
    }

    private var bottomSheet: ModalBottomSheet? = null
    private val adapter: ActionMenuAdapter = ActionMenuAdapter(presenter, onboarding, horizontalActionsOnboarding)

    // Showing context
    private var context: Context? = null

    // Dialogs
    private var firstDialog: SuperappUiRouterBridge.c_2? = null
    private var secondDialog: SuperappUiRouterBridge.c_2? = null

    // Hints
    private var activeDialog: SuperappUiRouterBridge.c_2? = null

    private var notificationsEnabled: Boolean
    private var menuTags: List<String>? = null
    private var isFavorite: Boolean
    private var addToProfileEnabled: Boolean?
    var canDelete: Boolean? = null
        private set
    private var isNotRecommendable: Boolean
    private var scrollState = RecyclerViewState.CAN_SCROLL_BOTTOM

    init {
        val app = delegate.app
        isFavorite = app?.P() ?: false
        addToProfileEnabled = app?.O()
        canDelete = app?.c0()
        // A missing app counts as not recommendable, so the hint rule can still fire before app
        // data arrives.
        isNotRecommendable = app == null || !app.x()
        notificationsEnabled = delegate.notificationsEnabled
    }

    private fun showBottomSheet(context: Context, tag: String) {
        v_2.g()
        v_2.g()
        v_2.g()
        // Builds and shows the sheet; bottomSheet holds it until the dismiss handler clears it.
        bottomSheet = ModalBottomSheet.b_2(context, dialogListener)
            .o(context.l(R.attr.action_menu_background))
            .Q {
                // Teardown runs on dismiss: detaching and emptying the adapter stops stale
                // presenter updates reaching a closed sheet.
                presenter.detachView()
                adapter.submitItems(emptyList())
                // Clean state
                bottomSheet = null
                // Every open dialog and hint is dismissed so none outlives the sheet.
                firstDialog?.dismiss()
                activeDialog?.dismiss()
                secondDialog?.dismiss()
            }
            .C(false)
            .m0(true)
            .d0(false)
            .w(0)
            .B(this.context?.let { Screen.p(it) } ?: false)
            .S(ActionMenuScrollHandler(this, false, false))
            .u(0)
            .c0 { scrollState = it }
            .b(ActionMenuSheetCallback(this))
            .N { _, insets ->
                if (!delegate.options.isFullscreen || !(this.context?.let { Screen.p(it) } ?: false)) {
                    // Insets are consumed only in fullscreen mode on a screen where Screen.p
                    // holds; otherwise they pass through unchanged.
                    insets
                } else {
                    WindowInsetsCompat.CONSUMED
                }
            }
            .also {
                if (delegate.options.isFullscreen) {
                    it.g()
                    if (!Screen.l(context)) it.l0()
                }
            }
            .m(adapter, true)
            .o0(tag)
    }

    override fun show(context: Context, tag: String, themeResId: Int?) {
        // The context must be stored before building the sheet, since the builder and the hint
        // reads this.context.
        this.context = context
        showBottomSheet(context, tag)
        // The view is attached after the sheet exists so the first submitted menu lands in a live
        // adapter.
        presenter.attachView(PresenterCallbacks())
    }

    override fun setVisible(value: Boolean) {
        isFavorite = value
        presenter.setVisible(value)
    }

    override fun setCompact(value: Boolean) {
        notificationsEnabled = value
        presenter.setCompact(value)
    }

    override fun setShowCloseButton(value: Boolean?) {
        addToProfileEnabled = value
        // A null value is stored but not forwarded to the presenter.
        value?.also { presenter.setShowCloseButton(it) }
    }

    override fun dismiss() {
        bottomSheet?.dismiss()
    }

    override fun e(type: Int, dy: Float): Boolean {
        // Type 3 marks the end of a drag gesture.
        val isFinished = type == 3
        val isAllowedState = scrollState == RecyclerViewState.CAN_SCROLL_TOP && dy < 0 ||
                scrollState == RecyclerViewState.CAN_SCROLL_BOTTOM && dy >= 0 ||
                scrollState == RecyclerViewState.CAN_SCROLL_BOTH
        // Returns false only when the gesture has finished and the scroll direction matches the
        // list state; for example CAN_SCROLL_TOP with dy = -5 at type 3 gives false, any
        // unfinished gesture gives true.
        return !isAllowedState || !isFinished
    }

    override fun setFullscreen(value: Boolean) {
        recommendationsLoaded = value
        presenter.setFullscreen(value)
    }

    override fun setShowSettings(value: Boolean?) {
        canDelete = value
        // As with the close button, null is kept locally but not passed on.
        value?.also { presenter.setShowSettings(value) }
    }

    override fun setMenuItems(value: List<String>?) {
        menuTags = value
        presenter.setMenuItems(value)
    }

    private inner class PresenterCallbacks : ActionMenuView2 {

        override fun submitMenu(menuConfig: List<MenuItem2>) {
            adapter.submitItems(menuConfig)
        }

        override fun closeMenu() {
            dismiss()
        }

        override fun collapseSheet() {
            // Collapse needs the n_2 dialog type; with no sheet or another dialog type this does
            // nothing.
            val d = bottomSheet?.dialog
            if (d is n_2) {
                d.E()
            }
        }

    }
}
