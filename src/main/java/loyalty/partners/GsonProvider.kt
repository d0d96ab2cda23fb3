/*
 * Exposes one shared Gson with default settings for the whole package.
 */
package loyalty.partners

import com.google.gson.Gson

val gson: Gson = Gson()
