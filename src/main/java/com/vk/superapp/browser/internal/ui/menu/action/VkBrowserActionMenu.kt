package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.graphics.Rect
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.util.Screen
import com.vk.superapp.browser.internal.delegates.BrowserView
import com.vk.superapp.browser.ui.menu.ActionMenuCallback
import com.vk.superapp.browser.ui.menu.BrowserMenuController

/**
 * The action menu of a mini-app browser screen: a bottom sheet listing the app header, the
 * recommended apps, the horizontal action buttons and the action rows. [ActionMenuPresenter] builds
 * the rows from the app of [delegate] and hands the user's choices to [callback].
 */
internal class VkBrowserActionMenu(
    private val delegate: BrowserView.BrowserPresenter,
    callback: ActionMenuCallback,
    isDevConsoleShowed: Boolean
) : BrowserMenuController, ActionMenuView {

    private val presenter: ActionMenuPresenter = ActionMenuPresenter(
        delegate = delegate,
        callback = callback,
        isDevConsoleShowed = isDevConsoleShowed
    )

    private val dialogListener = object : BaseModalDialogFragment.VisibilityListener {
        override fun onShown() {
            presenter.logMenuShown()
        }

        override fun onHidden() {
            presenter.logCloseCause()
        }
    }

    private val onboarding = object : OnboardingCallbacks {}

    /**
     * The browser has no hint view to point at a button, so the buttons' onboarding shows nothing.
     */
    private val horizontalActionsOnboarding = object : HorizontalActionsOnboarding {
        override fun show(action: HorizontalAction, rect: Rect) = Unit
    }

    private val adapter: ActionMenuAdapter = ActionMenuAdapter(presenter, onboarding, horizontalActionsOnboarding)

    private var bottomSheet: ModalBottomSheet? = null

    // The context the sheet is shown in; null while the menu is closed.
    private var context: Context? = null

    override val isWideLayout: Boolean
        get() = context?.let { Screen.isTablet(it) } ?: false

    /**
     * A landscape sheet packs its rows closer together.
     */
    override fun isCompact(): Boolean =
        context?.let { Screen.l(it) } ?: false

    override fun show(context: Context, tag: String, themeResId: Int?) {
        // The context must be stored before the sheet is built: the rows ask the layout facts
        // while they are created.
        this.context = context
        bottomSheet = ModalBottomSheet.Builder(context, dialogListener)
            .apply { themeResId?.let { setThemeResId(it) } }
            .setOnDismissListener {
                // Detaching and emptying the adapter stops late presenter updates reaching a
                // closed sheet.
                presenter.detachView()
                presenter.clearDisposables()
                adapter.submitItems(emptyList())
                bottomSheet = null
                this.context = null
            }
            .attachAdapter(adapter, true)
            .show(tag)
        // The view is attached after the sheet exists so the first rows land in a live adapter.
        presenter.attachView(this)
    }

    override fun dismiss() {
        bottomSheet?.dismiss()
    }

    override fun setFavorite(isFavorite: Boolean) {
        presenter.setFavorite(isFavorite)
    }

    override fun setNotificationsAllowed(isAllowed: Boolean) {
        presenter.setNotificationsAllowed(isAllowed)
    }

    override fun setAddedToProfile(isAdded: Boolean?) {
        isAdded?.also { presenter.setAddedToProfile(it) }
    }

    override fun setRecommended(isRecommended: Boolean) {
        presenter.setRecommended(isRecommended)
    }

    override fun setBadgesAllowed(isAllowed: Boolean?) {
        isAllowed?.also { presenter.setBadgesAllowed(it) }
    }

    override fun setFilters(filters: List<String>?) {
        presenter.setFilters(filters)
    }

    override fun showItems(items: List<MenuItem>) {
        adapter.submitItems(items)
    }

    override fun hideRecommendations() {
        // The strip is already left out of the rows; the sheet lays out again to its new height.
        bottomSheet?.view?.requestLayout()
    }

    override fun onAddToProfileClick() {
        dismiss()
    }
}
