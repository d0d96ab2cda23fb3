/*
 * Keyboard observer that sets the container's bottom padding to 12 dp while the keyboard is shown
 * and back to 16 dp when it hides. A null view makes both calls do nothing.
 */
package com.vk.auth.utils

import android.view.View
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.util.Screen

class ContainerMarginListener(
    private val containerView: View?
) : KeyboardInsetsTracker.KeyboardInsetsObserver {

    override fun onKeyboardShown(height: Int) {
        this.containerView?.setPaddingBottom(Screen.dp(12))
    }

    override fun onKeyboardHidden() {
        this.containerView?.setPaddingBottom(Screen.dp(16))
    }

}
