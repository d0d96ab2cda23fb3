/*
 * Implements SbpBanksState by keeping every property in the wrapped Bundle, so the state lasts as
 * long as that Bundle is saved and restored. Nothing is cached; each read and write goes straight
 * to the Bundle.
 */
package app.sbp.banks

import android.os.Bundle
import ru.quasano.money.transfers.pelvenix.item.SbpBankItem

private const val PHONE_NUMBER_KEY = "phoneNumber"

private const val SELECTED_BANK_ID_KEY = "selectedBankId"

private const val BANKS_KEY = "banks"

private const val DEFAULT_BANK_ID_KEY = "defaultBankId"

private const val REQUEST_ID_KEY = "requestId"

class SbpBanksStateBundle(val bundle: Bundle) : SbpBanksState {

    /**
     * A missing key reads as an empty string here and in requestId. The nullable bank ids read as
     * null instead.
     */
    override var phoneNumber: String
        get() = bundle.getString(PHONE_NUMBER_KEY).orEmpty()
        set(value) {
            bundle.putString(PHONE_NUMBER_KEY, value)
        }

    override var selectedBankId: String?
        get() = bundle.getString(SELECTED_BANK_ID_KEY)
        set(value) {
            bundle.putString(SELECTED_BANK_ID_KEY, value)
        }

    /**
     * A missing list reads as empty. The setter copies the list into an ArrayList because Bundle
     * stores Parcelable lists only as ArrayList.
     */
    override var banks: List<SbpBankItem>
        get() = bundle.getParcelableArrayList<SbpBankItem>(BANKS_KEY).orEmpty()
        set(value) {
            bundle.putParcelableArrayList(BANKS_KEY, ArrayList(value))
        }

    override var defaultBankId: String?
        get() = bundle.getString(DEFAULT_BANK_ID_KEY)
        set(value) {
            bundle.putString(DEFAULT_BANK_ID_KEY, value)
        }

    override var requestId: String
        get() = bundle.getString(REQUEST_ID_KEY).orEmpty()
        set(value) {
            bundle.putString(REQUEST_ID_KEY, value)
        }

}
