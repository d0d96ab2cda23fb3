/*
 * The only confirmation kind bound here is "Redirect".
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class ConfirmationType {
    @SerializedName("Redirect") REDIRECT
}
