/*
 * Small view helpers: binding a list or a nullable value to a view, loading a bitmap by URL
 * through ImageLoader, and showing HTML text with tappable links.
 */
package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.text.method.LinkMovementMethod
import android.widget.TextView
import android.view.View
import common.extensions.toSpanned
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p

fun <T> View.bindValues(values: List<T>, apply: T.() -> Unit) {
    // An empty list calls g() and runs apply on nothing; otherwise p() runs once, then apply runs
    // for each value in list order.
    if (values.isNotEmpty()) {
        p()
        for (value in values) {
            value.apply()
        }
    } else {
        g()
    }
}

fun <T:Any> View.bindValue(value: T?, apply: T.() -> Unit) {
    // A null value calls g() and skips apply.
    value?.let {
        p()
        it.apply()
    } ?: g()
}

fun Context.loadBitmap(url: String, successAction: (bitmap: Bitmap) -> Unit) {
    ImageLoader.getImageLoader(this).loadUrl(url)
        .into(object: ImageLoader.ImageTarget {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                successAction(bitmap)
            }
        })
}

fun TextView.setHtmlDescription(description: String) {
    text = description.toSpanned()
    // Without LinkMovementMethod, the links in the spanned text would show but not respond to
    // taps.
    movementMethod = LinkMovementMethod.getInstance()
}
