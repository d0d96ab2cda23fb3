/*
 * Applies StatusBarConfig values to the window of the activity hosting a fragment, and only stores
 * them while the fragment is not visible. apply and setStyle update the stored permanent and
 * temporary configs before touching the window. refresh can then reapply a pending temporary
 * config, else the permanent one, else the transparent fullscreen bar. Each window change requests
 * layout and insets only when WindowAppearance reports a changed flag. apply and setStyle notify
 * the listener even when the window was left untouched.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import android.annotation.TargetApi
import android.graphics.Color
import android.os.Build
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import com.vk.core.apps.BuildInfo
import com.vk.core.util.isBrightColor
import com.vk.core.util.isLightColor
import com.vk.superapp.browser.internal.data.StatusBarConfig

@TargetApi(Build.VERSION_CODES.M)
internal open class FragmentStatusBarController(
    private val fragment: Fragment
) : BaseStatusBarController() {

    override val isSupported: Boolean
        get() = BuildInfo.isStatusBarStylingSupported()

    @UiThread
    override fun apply(config: StatusBarConfig, isPermanent: Boolean) {
        // A permanent config drops any temporary one, so refresh falls back to it. A temporary
        // config leaves the permanent one in place to return to.
        if (isPermanent) {
            setPermanentConfig(config)
            setTemporaryConfig(null)
        } else {
            setTemporaryConfig(config)
        }

        // While the fragment is hidden, only the stored configs and the listener are affected.
        if (fragment.isVisible) {
            val activity = fragment.activity
            if (activity != null) {
                val window = activity.window

                if (window != null) {
                    var applied = false

                    // Only the exact style "light" clears the light-status-bar flag. Any other
                    // string sets it and may also clear FLAG_TRANSLUCENT_STATUS.
                    val isLight = config.style == "light"
                    if (WindowAppearance.setLightStatusBar(window, !isLight)) {
                        applied = true
                    }

                    // В полноэкранном режиме статус бар прозрачный, иначе используем цвет из конфигурации
                    val statusBarColor = config.statusBarColor

                    // Fullscreen ignores the config color. A null color leaves the current window
                    // color as it is.
                    if (isFullscreen()) {
                        window.statusBarColor = Color.TRANSPARENT
                    } else if (statusBarColor != null) {
                        window.statusBarColor = statusBarColor
                    }

                    val navigationBarColor = config.navigationBarColor
                    if (navigationBarColor != null) {
                        // The icon style follows isBrightColor of the navigation color. A null
                        // navigation color leaves both the flag and the color unchanged.
                        val isBrightNavBar = navigationBarColor.isBrightColor()
                        val navChanged = WindowAppearance.setLightNavigationBar(
                            window,
                            isBrightNavBar
                        )
                        applied = applied || navChanged
                        window.navigationBarColor = navigationBarColor
                    }

                    // Color assignments alone never set applied; only flag changes trigger
                    // relayout.
                    if (applied) {
                        window.decorView?.requestLayout()
                        window.decorView?.requestApplyInsets()
                    }
                }
            }
        }

        getListener()?.onConfigChanged(config, isPermanent)
    }

    /**
     * Keeps the permanent config's colors and replaces only the style. Without a permanent config,
     * it captures the window's current status bar color (null if there is no activity) and sets no
     * navigation color. The result becomes permanent and clears any temporary config.
     */
    @UiThread
    override fun setStyle(style: String) {
        // Сохраняем существующие цвета, если они были установлены ранее
        val config = if (getPermanentConfig() == null) {
            StatusBarConfig(
                statusBarColor = fragment.activity?.window?.statusBarColor,
                style = style,
                navigationBarColor = null
            )
        } else {
            StatusBarConfig(
                statusBarColor = getPermanentConfig()!!.statusBarColor,
                style = style,
                navigationBarColor = getPermanentConfig()!!.navigationBarColor
            )
        }

        setPermanentConfig(config)
        setTemporaryConfig(null)

        if (fragment.isVisible) {
            val activity = fragment.activity
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    // Uses the same mapping as apply: any style other than "light" sets dark
                    // icons.
                    val isDark = style != "light"
                    if (WindowAppearance.setLightStatusBar(window, isDark)) {
                        window.decorView?.requestLayout()
                        window.decorView?.requestApplyInsets()
                    }
                }
            }
        }

        getListener()?.onConfigChanged(config, true)
    }

    /**
     * Changes only the navigation bar flag and stores nothing, so refresh will not restore this
     * change.
     */
    override fun updateIconsForColor(color: Int) {
        if (fragment.isVisible) {
            val activity = fragment.activity
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    val isBright = color.isBrightColor()
                    val navigationBarChanged =
                        WindowAppearance.setLightNavigationBar(window, isBright)
                    if (navigationBarChanged) {
                        window.decorView?.requestLayout()
                        window.decorView?.requestApplyInsets()
                    }
                }
            }
        }
    }

    @UiThread
    override fun refresh() {
        val tempConfig = getTemporaryConfig()
        val permConfig = getPermanentConfig()

        // The temporary config wins over the permanent one. Fullscreen is restored only when
        // neither config is stored.
        when {
            // Есть временная конфигурация — восстанавливаем её
            tempConfig != null -> {
                apply(tempConfig, isPermanent = false)
            }

            // Иначе восстанавливаем постоянную конфигурацию
            permConfig != null -> {
                apply(permConfig, isPermanent = true)
            }

            // Fullscreen без сохранённой конфигурации — восстанавливаем режим fullscreen
            isFullscreen() -> {
                if (fragment.isVisible) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val window = activity.window
                        if (window != null) {
                            // setStatusBarColor also sets LAYOUT_FULLSCREEN and clears
                            // translucency, so the transparent bar draws over content.
                            val isLight = Color.TRANSPARENT.isLightColor()
                            val colorChanged = WindowAppearance.setStatusBarColor(
                                window,
                                Color.TRANSPARENT,
                                isLight
                            )
                            if (colorChanged) {
                                window.decorView?.requestLayout()
                                window.decorView?.requestApplyInsets()
                            }
                        }
                    }

                    // The fragment view is relaid out even when setStatusBarColor reported no flag
                    // change.
                    val view = fragment.view
                    if (view != null) {
                        view.requestLayout()
                        view.requestApplyInsets()
                    }
                }
            }
        }
    }

}
