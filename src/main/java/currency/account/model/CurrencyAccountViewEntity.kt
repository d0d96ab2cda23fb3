/*
 * Holds the display data for one wallet row: the name, an optional description and amount, the
 * currency, a drawable and a flag marker. equals and hashCode are written by hand and must be
 * changed together. The text fields are hashed with computeHash and compared with
 * TextUtils.equals. Any field added to one override needs the same treatment in the other.
 */
package currency.account.model

import android.text.TextUtils
import androidx.annotation.DrawableRes
import common.extensions.computeHash
import ru.quasano.money.core.model.YmCurrency

data class CurrencyAccountViewEntity(
    val walletName: CharSequence,
    val walletDescription: CharSequence?,
    val currency: YmCurrency,
    @DrawableRes val imageRes: Int,
    val hasFlagImage: Boolean,
    val amount: CharSequence?
) {

    // Text fields are compared by content, not by CharSequence identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as CurrencyAccountViewEntity

        // TextUtils.equals compares characters, so a styled text and a plain String with the same
        // letters count as equal, and two nulls also count as equal.
        if (!TextUtils.equals(walletName, other.walletName)) return false
        if (!TextUtils.equals(walletDescription, other.walletDescription)) return false
        if (currency != other.currency) return false
        if (imageRes != other.imageRes) return false
        if (hasFlagImage != other.hasFlagImage) return false
        if (!TextUtils.equals(amount, other.amount)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = walletName.computeHash()
        // A null description hashes to 0, which keeps it in step with TextUtils.equals treating
        // two nulls as equal.
        result = 31 * result + (walletDescription?.computeHash() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + imageRes
        result = 31 * result + hasFlagImage.hashCode()
        result = 31 * result + (amount?.computeHash() ?: 0)
        return result
    }
}
