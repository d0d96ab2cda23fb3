/*
 * Shows a Notice as a snackbar on a view, choosing the message call from the notice's style.
 */
package common.extensions

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import ru.quasano.money.core.notifications.Notice
import ru.evtatia.sdk.gui.utils.notice.showAccentMessage
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.gui.utils.notice.showNeutralMessage

internal fun Notice.showSnackbar(
    view: View,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar {
    // A null resource id leaves the action title null.
    val actionTitle = actionResId?.let(view.context::getString)
    // Style 1 uses the plain call, style 2 the neutral one, and any other value the accent one.
    return when (style) {
        1 -> view.showMessage(message, actionTitle, onActionClick)
        2 -> view.showNeutralMessage(message, actionTitle, onActionClick)
        else -> view.showAccentMessage(message, actionTitle, onActionClick)
    }
}
