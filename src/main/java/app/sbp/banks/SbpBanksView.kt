package app.sbp.banks

import app.common.action.ScreenView
import transfer.options.TransferRecipientParams
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.pelvenix.item.SbpBankItem

/**
 * Screen for choosing an SBP bank. It shows the list, empty, error and progress states, and can
 * close or move on to the transfer.
 */
interface SbpBanksView : ScreenView {

    /**
     * Отображает переданный список банков
     * @param banks список пунктов для отображения
     */
    fun showBanks(banks: List<SbpBankItem>)

    /**
     * Убирает список банков
     */
    fun hideBanks()

    /**
     * Отображает состояние пустого списка банков
     */
    fun showEmptyState()

    /**
     * Скрывает поиск по банкам
     */
    fun hideSearch()

    /**
     * Отображает загрузку списка банков
     */
    fun showLoading()

    /**
     * Отображает ошибку
     */
    fun showError()

    /**
     * Скрывает клавиатуру
     */
    fun hideKeyboard()

    /**
     * Отображает заголовок экрана
     * @param title заголовок экрана.
     */
    fun setTitle(title: CharSequence)

    /**
     * Показывает прогресс
     */
    override fun showProgress()

    /**
     * Скрывает прогресс
     */
    override fun hideProgress()

    /**
     * Закрывает фичу
     */
    fun close()

    /**
     * Переходит к переводу
     * @param transferOptionsParams параметры опций перевода
     * @param transferRecipientParams параметры получателя перевода
     */
    fun openTransfer(
            transferOptionsParams: TransferOptionsParams,
            transferRecipientParams: TransferRecipientParams
    )
}
