package apiclient

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import payment.external.ExternalPayment
import payment.external.ExternalPaymentStorage

/**
 * Keeps the last started external payment as JSON in a private preferences file, so it outlives
 * the screen (and the process) while the payer is on the page of the card issuer.
 */
class ExternalPaymentStorageImpl(
    context: Context,
    private val gson: Gson
) : ExternalPaymentStorage {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun save(payment: ExternalPayment) {
        preferences.edit().putString(KEY_PAYMENT, gson.toJson(payment)).apply()
    }

    override fun load(): ExternalPayment? {
        val json = preferences.getString(KEY_PAYMENT, null)
        // A missing or empty value means no payment is pending.
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, ExternalPayment::class.java)
    }

    override fun clear() {
        preferences.edit().remove(KEY_PAYMENT).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "external_payment"
        private const val KEY_PAYMENT = "PENDING_EXTERNAL_PAYMENT"
    }
}
