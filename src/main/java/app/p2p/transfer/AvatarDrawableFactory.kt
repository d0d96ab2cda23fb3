/*
 * Builds an initials avatar Drawable for a contact name from its first character, upper-cased
 * using the device's default locale.
 */
package app.p2p.transfer

import android.content.Context
import android.graphics.drawable.Drawable
import app.avatar.InitialsIcon
import io.you.money.R
import java.util.Locale
import ru.evtatia.sdk.gui.utils.extensions.e

object AvatarDrawableFactory {

    /**
     * Generates the avatar from the first letter of the name.
     *
     * @return Drawable avatar.
     */
    fun createAvatar(context: Context, name: CharSequence): Drawable {
        // For example, the name "maria" gives the text "M", and every character after the first is
        // ignored.
        return InitialsIcon.Builder(context)
                .setText(name.toString().take(1).uppercase(Locale.getDefault()))
                .setTextColor(context.e(R.attr.colorFadeTint))
                .setBackgroundColor(context.e(R.attr.colorGhostTint))
                .create()
    }
}
