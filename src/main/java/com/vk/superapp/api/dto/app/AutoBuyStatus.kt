/*
 * Auto-buy states with their string field names, including a literal "null".
 */
package com.vk.superapp.api.dto.app

enum class AutoBuyStatus(val fieldName: String) {
    CHECKED("checked"),
    UNCHECKED("unchecked"),
    DISABLED("disabled"),
    NULL("null")
}
