package app.utils.extensions

import android.app.Activity
import app.accountcheck.AccountCheckPolicy
import ru.quasano.money.utils.secure.Credentials

/**
 * Check is credentials available.
 */
val Activity.isCredentialsAvailable: Boolean
    get() = (this as? AccountCheckPolicy)?.requiresAccountCheck() ?: true && Credentials.isKeyAvailable()
