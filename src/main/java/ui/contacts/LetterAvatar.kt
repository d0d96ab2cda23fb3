/*
 * Builds a round avatar drawable showing the first character of a name, uppercased with the
 * default locale. Its text and background colors are read through ContextHelpers.
 */
package ui.contacts

import android.content.Context
import android.graphics.drawable.Drawable
import app.contacts.di.TextOvalDrawable
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import java.util.Locale

internal fun createLetterDrawable(context: Context, sequence: CharSequence): Drawable {
    return buildLetterDrawable(context, sequence)
}

private fun buildLetterDrawable(context: Context, name: CharSequence): Drawable {
    // take(1) turns "contact" into "C" and leaves an empty name empty instead of throwing.
    return TextOvalDrawable.Builder(context)
        .setText(name.toString().take(1).uppercase(Locale.getDefault()))
        .setTextColor(ContextHelpers.e(context, c_2.e))
        .setBackgroundColor(ContextHelpers.e(context, c_2.f))
        .build()
}
