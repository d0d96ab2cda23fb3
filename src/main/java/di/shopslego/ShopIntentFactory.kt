/*
 * Fun interface, so a lambda can build the Intent from context, url and id.
 */
package di.shopslego

import android.content.Context
import android.content.Intent

fun interface ShopIntentFactory {
    fun newShopIntent(context: Context, url: String, id: String): Intent
}
