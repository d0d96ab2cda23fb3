/*
 * Describes the bundled categories and showcases file. Gson maps the version, categories and
 * showcases keys onto the fields. The companion reads jsons/showcases.json through readJson.
 */
package ru.quasano.money.payments.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import ru.quasano.money.banks.model.readJson

data class LocalCategoriesWithShowcases(
    @SerializedName("version") val version: Int,
    @SerializedName("categories") val categories: List<CategoryModel>,
    @SerializedName("showcases") val showcases: List<ShowcaseModel>
) {

    companion object {
        fun loadFromResources(context: Context): LocalCategoriesWithShowcases =
            readJson(context, LocalCategoriesWithShowcases::class.java, "jsons/showcases.json")
    }
}
