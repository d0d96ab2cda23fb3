/*
 * Holds a transfer account's type with optional extras, theme, main menu buttons and TOTP entries,
 * each null when absent.
 */
package transfer.state

import ru.quasano.money.auth.model.TransferAccountTotp
import ru.quasano.money.tokenTransfer.startTransfer.domain.TransferAccountType

data class TransferAccountData(
    val type: TransferAccountType,
    val account: TransferExtras? = null,
    val theme: String? = null,
    val mainMenuButtons: List<String>? = null,
    val totps: List<TransferAccountTotp>? = null
)
