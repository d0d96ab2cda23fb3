package com.vk.auth.ui.odnoklassniki

/**
 * What the user did in the account choice sheet ([ChooseUserBottomSheetFragment]): picked a
 * [UserSelected.user], or went on to log in ([Idle]).
 */
sealed class SignInState {

    object Idle : SignInState()

    data class UserSelected(val user: UserInfo) : SignInState()
}
