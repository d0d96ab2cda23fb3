/*
 * Maps three payment type strings to enum values. fromValue matches strings exactly, so any other
 * string throws NoSuchElementException, including one that differs only in case.
 */
package com.vk.superapp.bridges.dto

import java.util.NoSuchElementException

enum class MiniAppPaymentType {
    Inapp,
    Subs,
    Balance;

    companion object {
        fun fromValue(paymentType: String): MiniAppPaymentType = when (paymentType) {
            "mini_app_inapp" -> Inapp
            "mini_app_subs" -> Subs
            "mini_app_balance" -> Balance
            else -> throw NoSuchElementException()
        }
    }
}
