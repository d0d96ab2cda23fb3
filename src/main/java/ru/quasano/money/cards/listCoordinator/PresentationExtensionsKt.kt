/*
 * Handles the results of activities started from the card list, and each function does nothing
 * unless resultCode is RESULT_OK. Two of them show a plain snackbar notice built from a string
 * resource. One reads a card id and a tokenization flag from the result Intent and opens card
 * details through the given launcher. The last one reads a deleted card number, formats it through
 * CardNavigator and shows a snackbar with an action.
 */
@file:JvmName("PresentationExtensionsKt")

package ru.quasano.money.cards.listCoordinator

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import common.extensions.ifNotEmpty
import app.cards.navigation.CardNavigator
import valrinia.StringRes2
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar

internal fun ActivityResult.showCardIssuedNotice(fragment: Fragment) {
    if (resultCode == Activity.RESULT_OK) {
        fragment.run {
            val message = getString(StringRes2.ya_card_issued_notification)
            showNoticeSnackbar(Notice.createPlain(message))
                .show()
        }
    }
}

internal fun ActivityResult.showStickerIssuedNotice(fragment: Fragment) {
    if (resultCode == Activity.RESULT_OK) {
        fragment.run {
            val message = getString(StringRes2.sticker_issued_notification)
            showNoticeSnackbar(Notice.createPlain(message))
                .show()
        }
    }
}

internal fun ActivityResult.launchCardDetailsOnFinish(
    context: Context,
    activityResultLauncher: ActivityResultLauncher<Intent>
) {
    if (resultCode == Activity.RESULT_OK) {
        // If the card id extra is missing, nothing is launched. The tokenization flag defaults to
        // false when it is absent.
        data?.getStringExtra("ru.quasano.money.cards.order.finish.EXTRA_CARD_ID")?.let { cardId ->
            val tokenizationSuccess =
                data?.getBooleanExtra("ru.quasano.money.cards.order.finish.EXTRA_TOKENIZATION_SUCCESS", false) ?: false
            activityResultLauncher.launch(
                CardDetailsCoordinatorActivity.Launcher.createIntent(
                    context = context,
                    cardId = cardId,
                    isTokenizationSuccess = tokenizationSuccess
                )
            )
        }
    }
}

internal fun ActivityResult.handleShowCardResultData(
    activity: Activity?,
    integration: CardNavigator
) {
    if (resultCode == Activity.RESULT_OK) {
        // ifNotEmpty skips a missing or empty number, and a null activity also skips the notice.
        data?.getStringExtra("ru.quasano.money.extra.EXTRA_DELETED_CARD_NUMBER")?.ifNotEmpty { deletedCardNumber ->
            activity?.run {
                // The raw number from the Intent is formatted by CardNavigator before it is put
                // into the resource string.
                val formattedCardNumber = integration.formatCardNumber(deletedCardNumber)
                val message = getString(StringRes2.card_deleted_notification, formattedCardNumber)
                showNoticeSnackbarWithAction(Notice.createPlain(message))
                    .show()
            }
        }
    }
}
