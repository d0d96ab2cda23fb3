/*
 * LinkedHashSet keeps the template rules in insertion order and holds data-class-equal rules only
 * once.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class RequestRules(
        @SerializedName("templateRules") val templateRules: LinkedHashSet<RequestTemplateRule>
)
