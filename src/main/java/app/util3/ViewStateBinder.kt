/*
 * Drives a StateFlipViewGroup from a ViewState: render picks the page for Loading, Content, Error
 * or Empty and fills it in. For Loading, Error and Empty, a callback supplied by the caller
 * replaces the built-in handling entirely, including the page flip. Content always flips to the
 * content page and then passes the data to showContent. The built-in Error and Empty handling
 * fills an icon, title, message and button, all looked up once at construction inside the
 * flipper's error and empty containers. Each state sets the visibility of every view it finds, so
 * nothing shown by an earlier state stays visible by accident.
 */
package app.util3

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import app.common.action.ViewState
import app.events.ButtonIds
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

class ViewStateBinder<out T : Any>(
    private val flipper: StateFlipViewGroup,
    private val showContent: (data: @UnsafeVariance T) -> Unit,
    private val showProgress: (() -> Unit)? = null,
    private val showError: ((viewState: ViewState.Error) -> Unit)? = null,
    private val showEmpty: (() -> Unit)? = null,
) {

    /**
     * Found once, when the binder is created. If the error container or this child is missing, the
     * field is null and showErrorState skips that part. The same holds for the other seven lookups
     * and their container.
     */
    private val errorIcon: AppCompatImageButton? = flipper
        .findViewById<View>(ButtonIds.errorContainer)
        ?.findViewById(ButtonIds.errorIcon)

    private val errorTitle: TextView? = flipper
        .findViewById<View>(ButtonIds.errorContainer)
        ?.findViewById(ButtonIds.errorTitle)

    private val errorMessage: TextView? = flipper
        .findViewById<View>(ButtonIds.errorContainer)
        ?.findViewById(ButtonIds.errorMessage)

    private val errorButton: PrimaryButtonView? = flipper
        .findViewById<View>(ButtonIds.errorContainer)
        ?.findViewById(ButtonIds.errorButton)

    private val emptyIcon: AppCompatImageButton? = flipper
        .findViewById<View>(ButtonIds.emptyContainer)
        ?.findViewById(ButtonIds.emptyIcon)

    private val emptyTitle: TextView? = flipper
        .findViewById<View>(ButtonIds.emptyContainer)
        ?.findViewById(ButtonIds.emptyTitle)

    private val emptyMessage: TextView? = flipper
        .findViewById<View>(ButtonIds.emptyContainer)
        ?.findViewById(ButtonIds.emptyMessage)

    private val emptyButton: PrimaryButtonView? = flipper
        .findViewById<View>(ButtonIds.emptyContainer)
        ?.findViewById(ButtonIds.emptyButton)

    /**
     * The four views follow one rule. Present content is set and the view shown, absent content
     * hides the view, and a view that was not found is skipped. Example: a state with a title and
     * actionText but no icon or description shows the title and the button, and hides the icon and
     * the message.
     */
    private fun showEmptyState(viewState: ViewState.Empty) {
        // The empty page is shown before its views are filled in. Views hidden by a previous state
        // are shown again when the new state has content for them.
        flipper.showEmpty()

        // The icon is a drawable resource id resolved against the flipper's context; a null id
        // leaves icon null, and the icon view is then hidden.
        val icon: Drawable? = viewState.icon?.let { resId ->
            AppCompatResources.getDrawable(flipper.context, resId)
        }

        if (emptyIcon != null) {
            if (icon != null) {
                // The icon and button are shown again here. Once hidden by a state without
                // them, they reappear for later states that have them.
                emptyIcon.setImageDrawable(icon)
                emptyIcon.show()
            } else {
                emptyIcon.hide()
            }
        }

        if (emptyTitle != null) {
            val title = viewState.title
            if (title != null) {
                emptyTitle.text = title
                emptyTitle.show()
            } else {
                emptyTitle.hide()
            }
        }

        if (emptyMessage != null) {
            val description = viewState.description
            if (description != null) {
                emptyMessage.text = description
                emptyMessage.show()
            } else {
                emptyMessage.hide()
            }
        }

        if (emptyButton != null) {
            val actionText = viewState.actionText
            if (actionText != null) {
                emptyButton.text = actionText
                emptyButton.show()
            } else {
                emptyButton.hide()
            }
        }
    }

    /**
     * Applies the per-field rules of showEmptyState to the error container's views, after flipping
     * to the error page.
     */
    private fun showErrorState(viewState: ViewState.Error) {
        // Mirrors showEmptyState, so the icon and button are shown again in the same way.
        flipper.showError()

        val icon: Drawable? = viewState.icon?.let { resId ->
            AppCompatResources.getDrawable(flipper.context, resId)
        }

        if (errorIcon != null) {
            if (icon != null) {
                errorIcon.setImageDrawable(icon)
                errorIcon.show()
            } else {
                errorIcon.hide()
            }
        }

        if (errorTitle != null) {
            val title = viewState.title
            if (title != null) {
                errorTitle.text = title
                errorTitle.show()
            } else {
                errorTitle.hide()
            }
        }

        if (errorMessage != null) {
            val description = viewState.description
            if (description != null) {
                errorMessage.text = description
                errorMessage.show()
            } else {
                errorMessage.hide()
            }
        }

        if (errorButton != null) {
            val actionText = viewState.actionText
            if (actionText != null) {
                errorButton.text = actionText
                errorButton.show()
            } else {
                errorButton.hide()
            }
        }
    }

    /**
     * Used only when no showProgress callback was passed.
     */
    private fun showProgressState() {
        flipper.showProgress()
    }

    /**
     * When a callback is given for Loading, Error or Empty, the binder does not touch the flipper,
     * so the page stays as it was unless the callback changes it.
     */
    fun render(viewState: ViewState<out @UnsafeVariance T>) {
        when (viewState) {
            is ViewState.Loading -> {
                if (showProgress != null) {
                    showProgress.invoke()
                } else {
                    showProgressState()
                }
            }
            is ViewState.Content -> {
                // The flip comes first, so showContent runs with the content page already
                // selected.
                flipper.showContent()
                showContent.invoke(viewState.content)
            }
            is ViewState.Error -> {
                if (showError != null) {
                    showError.invoke(viewState)
                } else {
                    showErrorState(viewState)
                }
            }
            is ViewState.Empty -> {
                if (showEmpty != null) {
                    showEmpty.invoke()
                } else {
                    showEmptyState(viewState)
                }
            }
        }
    }
}
