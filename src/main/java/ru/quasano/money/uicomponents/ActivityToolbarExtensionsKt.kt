/*
 * Provides AppCompatActivity extensions that install a Toolbar as the support action bar, set its
 * title and turn on up navigation. Both variants send toolbar navigation clicks to a lambda that
 * finishes the activity by default. Only the first variant tints a custom up indicator with a
 * theme colour.
 */
@file:JvmName("ActivityToolbarExtensionsKt")

package ru.quasano.money.uicomponents

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import resource.ids.StringIds
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint

fun AppCompatActivity.setupToolbarWithHomeIndicator(
    toolbar: Toolbar,
    title: String? = null,
    @DrawableRes homeUpIndicator: Int,
    navigationOnClickListener: () -> Unit = { finish() }
) {
    // If the resource cannot be loaded, drawable is null, and setHomeAsUpIndicator(null) falls
    // back to the theme's default indicator.
    val drawable = AppCompatResources
        .getDrawable(this, homeUpIndicator)
        ?.tint(this.resolveColor(AttrRes2.colorTint))
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
        setTitle(title)
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowHomeEnabled(true)
        setHomeAsUpIndicator(drawable)
        setHomeActionContentDescription(StringIds.stringId)
        // This runs after setSupportActionBar, which installs its own navigation listener on the
        // toolbar, so this one replaces it.
        toolbar.setNavigationOnClickListener { navigationOnClickListener() }
    }
}

fun AppCompatActivity.setupToolbarWithBackButton(
    toolbar: Toolbar,
    title: String? = null,
    setupBackButton: Boolean = true,
    navigationOnClickListener: () -> Unit = { finish() }
) {
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
        setTitle(title)
        if (setupBackButton) {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeActionContentDescription(StringIds.stringId)
        }
        // Unlike the up-indicator variant, the listener is attached even when setupBackButton is
        // false.
        toolbar.setNavigationOnClickListener { navigationOnClickListener() }
    }
}
