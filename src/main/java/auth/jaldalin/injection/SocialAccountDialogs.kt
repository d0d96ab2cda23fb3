/*
 * Builds the alert dialog offered for a social account at login. The account type is first turned
 * into a readable name, which is then formatted into the title resource and used as the dialog
 * message. The positive and negative button texts are fixed.
 */
package auth.jaldalin.injection

import android.content.Context
import androidx.fragment.app.FragmentManager
import io.you.money.R
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import ru.evtatia.sdk.gui.dialog.YmAlertDialog

internal fun createSocialAccountDialog(
    context: Context,
    fragmentManager: FragmentManager,
    socialAccountType: SocialAccountType
): YmAlertDialog {
    return YmAlertDialog.create(
        fragmentManager = fragmentManager,
        content = YmAlertDialog.DialogContent(
            message = context.getString(
                R.string.login_social_account_dialog_title,
                getSocialAccountName(socialAccountType, context)
            ),
            positiveText = context.getString(R.string.login_social_account_dialog_positive_button),
            negativeText = context.getString(R.string.login_social_account_dialog_negative_button),
            cancelable = true
        )
    )
}

private fun getSocialAccountName(socialAccountType: SocialAccountType, context: Context): String {
    // The when is used as an expression and has no else branch, so it must cover every
    // SocialAccountType. Adding a new type breaks compilation until a name resource is mapped
    // here.
    return when (socialAccountType) {
        SocialAccountType.SBER_ID -> R.string.login_social_account_sber
        SocialAccountType.VK_ID -> R.string.login_social_account_vk
        SocialAccountType.ESIA -> R.string.login_social_account_esia
    }.let { context.getString(it) }
}
