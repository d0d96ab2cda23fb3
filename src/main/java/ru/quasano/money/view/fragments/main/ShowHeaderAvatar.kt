/*
 * Shows the account avatar on the wallet header: it enables the avatar, loads the image with theme
 * tint and ghost-tint colors, sets the drawable once loading calls back, wires the click listener
 * and toggles the crown view.
 */
package ru.quasano.money.view.fragments.main

import android.view.View
import androidx.core.view.isVisible
import app.showcase.header.AvatarImageTarget
import io.you.money.R
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.widget.WalletHeaderView
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

fun WalletHeaderView.showHeaderAvatar(account: YmAccount, onAvatarClickListener: View.OnClickListener) {
    avatarVisible = true
    val tintColor = context.resolveColor(R.attr.colorTint)
    val ghostTintColor = context.resolveColor(R.attr.colorGhostTint)

    AvatarImageTarget(
        context = context,
        account = account,
        textColor = tintColor,
        backgroundColor = ghostTintColor,
        onAvatarSet = { drawable ->
            avatarDrawable = drawable
        }
    ).load()

    setAvatarClickListener(onAvatarClickListener)

    val crownLogo = findViewById<View>(R.id.crown)
    with(crownLogo) {
        // The crown is shown for every account status except ANONYMOUS.
        isVisible = account.accountInfo.accountStatus != AccountStatus.ANONYMOUS
    }
}
