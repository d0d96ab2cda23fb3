/*
 * Two Fragment extensions that make a Toolbar the host activity's support action bar and set its
 * title and home/up button. Both call setHasOptionsMenu(true) first. They only configure the bar
 * when the activity is an AppCompatActivity; otherwise they do nothing more.
 */
package resource.ids

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint

fun Fragment.setupToolbarWithIcon(
    toolbar: Toolbar,
    title: String? = null,
    @DrawableRes homeUpIndicator: Int,
) {
    setHasOptionsMenu(true)
    (requireActivity() as? AppCompatActivity)?.run {
        // The drawable is tinted with the colour from the toolbarIconColor theme attribute; if the
        // drawable cannot be loaded, icon is null.
        val icon = AppCompatResources.getDrawable(this, homeUpIndicator)?.let {
            it.tint(
                resolveColor(AttrRes2.toolbarIconColor)
            )
        }
        // The toolbar must become the support action bar before supportActionBar returns a bar to
        // configure.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(icon)
            setHomeActionContentDescription(StringIds.stringId)
        }
    }
}

fun Fragment.setupToolbar(
        toolbar: Toolbar,
        title: String? = null,
        setupBackButton: Boolean = true
) {
    setHasOptionsMenu(true)
    (requireActivity() as? AppCompatActivity)?.run {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setTitle(title)

            // When false, the home/up settings the bar already has are left unchanged.
            if(setupBackButton) {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeActionContentDescription(StringIds.stringId)
            }
        }
    }
}
