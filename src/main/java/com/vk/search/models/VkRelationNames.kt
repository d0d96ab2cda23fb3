/*
 * Maps each relationship status to a male and a female string resource and resolves the chosen one
 * through the context, so the label follows the app's current resources.
 */
package com.vk.search.models

import android.content.Context
import com.vk.search.R
import com.vk.superapp.api.VkRelation

/**
 * The label of this relationship status in the people search filters, in its male form when
 * [isMale] holds and its female form otherwise.
 */
fun VkRelation.getName(context: Context, isMale: Boolean): String {
    // The when has no else branch, so it must cover every VkRelation value. A new status will not
    // compile until its two labels are added here.
    val textRes = when (this) {
        VkRelation.none -> if (isMale) R.string.vk_relation_none_male else R.string.vk_relation_none_female
        VkRelation.single -> if (isMale) R.string.vk_relation_single_male else R.string.vk_relation_single_female
        VkRelation.in_relationship ->
            if (isMale) R.string.vk_relation_in_relationship_male else R.string.vk_relation_in_relationship_female
        VkRelation.engaged -> if (isMale) R.string.vk_relation_engaged_male else R.string.vk_relation_engaged_female
        VkRelation.married -> if (isMale) R.string.vk_relation_married_male else R.string.vk_relation_married_female
        VkRelation.complicated ->
            if (isMale) R.string.vk_relation_complicated_male else R.string.vk_relation_complicated_female
        VkRelation.actively_searching ->
            if (isMale) R.string.vk_relation_actively_searching_male else R.string.vk_relation_actively_searching_female
        VkRelation.in_love -> if (isMale) R.string.vk_relation_in_love_male else R.string.vk_relation_in_love_female
        VkRelation.civil_union ->
            if (isMale) R.string.vk_relation_civil_union_male else R.string.vk_relation_civil_union_female
    }
    // For example, married with isMale false resolves vk_relation_married_female.
    return context.getString(textRes)
}
