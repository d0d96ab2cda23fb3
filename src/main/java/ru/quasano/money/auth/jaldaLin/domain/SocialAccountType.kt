/*
 * Lists the social sign-in kinds; their names are parcelled as strings.
 */
package ru.quasano.money.auth.jaldaLin.domain

enum class SocialAccountType {
    SBER_ID,
    VK_ID,
    ESIA
}
