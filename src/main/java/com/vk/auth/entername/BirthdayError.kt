package com.vk.auth.entername

/**
 * Why the entered date of birth was refused: one of the fixed
 * [EnterProfileContract.BirthdayErrorType] reasons or a message from the server
 * ([ExecutionError]).
 */
sealed interface BirthdayError
