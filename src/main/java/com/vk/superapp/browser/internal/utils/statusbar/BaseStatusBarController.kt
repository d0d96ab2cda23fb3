/*
 * Implements StatusBarController as a no-op that only holds state: a listener, a permanent and a
 * temporary StatusBarConfig, and a fullscreen flag. Subclasses do the window work and keep the two
 * configs through the protected accessors. The fullscreen flag is never set here, so isFullscreen
 * returns false unless a subclass overrides it.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import androidx.annotation.UiThread
import com.vk.superapp.browser.internal.data.StatusBarConfig

internal open class BaseStatusBarController : StatusBarController {
    private var listener: StatusBarController.StatusBarListener? = null

    private var permanentConfig: StatusBarConfig? = null
    private var temporaryConfig: StatusBarConfig? = null
    private var fullscreen = false

    /**
     * Always false, so this base reports that it cannot style the bar.
     */
    override val isSupported: Boolean
        get() = false

    override fun setListener(listener: StatusBarController.StatusBarListener) {
        this.listener = listener
    }

    @UiThread
    override fun apply(
        config: StatusBarConfig,
        isPermanent: Boolean
    ) = Unit

    @UiThread
    override fun setStyle(style: String) = Unit

    @UiThread
    override fun refresh() = Unit

    @UiThread
    override fun hasStoredConfig(): Boolean {
        // Only a pending temporary config counts; a permanent config alone gives false.
        return temporaryConfig != null
    }

    @UiThread
    override fun updateIconsForColor(color: Int) = Unit

    protected fun getTemporaryConfig(): StatusBarConfig? {
        return temporaryConfig
    }

    protected fun setTemporaryConfig(config: StatusBarConfig?) {
        temporaryConfig = config
    }

    protected fun getPermanentConfig(): StatusBarConfig? {
        return permanentConfig
    }

    protected fun setPermanentConfig(config: StatusBarConfig?) {
        permanentConfig = config
    }

    protected fun getListener(): StatusBarController.StatusBarListener? {
        return listener
    }

    open fun isFullscreen(): Boolean {
        return fullscreen
    }
}
