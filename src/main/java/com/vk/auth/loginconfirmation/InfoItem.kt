/*
 * Holds the title and subtitle text of one row shown by InfoAdapter.
 */
package com.vk.auth.loginconfirmation

internal data class InfoItem(
    val title: String,
    val subtitle: String
)
