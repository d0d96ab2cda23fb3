/*
 * A callback that dismisses whichever progress indicator the shared reference holds when invoked,
 * doing nothing while it is null.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.core.ui.ProgressIndicator
import kotlin.jvm.internal.Ref

internal class DismissDialogLambda(
    private val dialogRef: Ref.ObjectRef<ProgressIndicator?>
) : () -> Unit {
    override fun invoke() {
        dialogRef.element?.dismiss()
    }
}
