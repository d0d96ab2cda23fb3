/*
 * Supplies the currency accounts screen texts from Android string resources, one getter per
 * string. There is a title, then a subtitle and a tag for each of three states: non-identified,
 * valid and needing more data.
 */
package app.allaccounts.currency

import android.content.res.Resources
import io.you.money.R

class ResourceCurrencyAccountTexts(
    private val resources: Resources
) : AccountsResourceManager {

    /**
     * Nothing is cached, so every call reads the resource again and follows the configuration the
     * Resources object currently holds.
     */
    override fun getTitle(): String =
        resources.getString(R.string.all_accounts_currency_title)

    override fun getNonIdentifiedSubtitle(): String =
        resources.getString(R.string.all_accounts_currency_non_identified_subtitle)

    override fun getValidSubtitle(): String =
        resources.getString(R.string.all_accounts_currency_valid_subtitle)

    override fun getNeedMoreDataSubtitle(): String =
        resources.getString(R.string.all_accounts_currency_need_more_data_subtitle)

    override fun getNonIdentifiedTag(): String =
        resources.getString(R.string.all_accounts_currency_non_identified_tag)

    override fun getValidTag(): String =
        resources.getString(R.string.all_accounts_currency_valid_tag)

    override fun getNeedMoreDataTag(): String =
        resources.getString(R.string.all_accounts_currency_need_more_data_tag)
}
