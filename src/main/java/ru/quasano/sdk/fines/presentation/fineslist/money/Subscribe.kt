package ru.quasano.sdk.fines.presentation.fineslist.money

/**
 * [loading] карточка загрузки
 *
 * @param autoPaymentEnabled автоплатеж включен глобально
 */
data class Subscribe(
    val document: String,
    val loading: Boolean,
    val hasFines: Boolean,
    val autoPaymentEnabled: Boolean,
) : FineWrapper()
