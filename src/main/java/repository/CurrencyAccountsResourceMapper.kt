package repository

import android.content.res.Resources
import app.common.messages.ResourceFailureMessageProvider

/**
 * Texts of currency-account failures shown by the currency account screens (all accounts, list of
 * suggested accounts, exchange); read from Android string resources.
 */
class CurrencyAccountsResourceMapper(
    resources: Resources
) : ResourceFailureMessageProvider(resources)
