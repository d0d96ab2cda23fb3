package app.zaltafen.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.quasano.money.zaltaFen.appendAddress.AppendAddressActivity
import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult

/**
 * Opens the address form and returns the entered address or the support request, or null.
 */
class AppendAddressContract : ActivityResultContract<Unit, AppendAddressActivityResult?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return AppendAddressActivity.createIntent(context)
    }

    /**
     * The result code is ignored: the address screen reports both outcomes with RESULT_OK, and a
     * missing intent or extra yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AppendAddressActivityResult? {
        return intent?.getParcelableExtra("ru.quasano.money.extra.ADDRESS_FORM_DATA")
    }
}
