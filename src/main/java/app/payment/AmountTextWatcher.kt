package app.payment

import android.text.Editable
import android.text.SpannableStringBuilder
import android.widget.EditText
import androidx.annotation.IntRange
import app.datetime.format.CurrencyFormatter
import app.datetime.format.MoneyFormatter
import app.logging.YooLogger
import payment.form.DigitTextUtils
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.gui.utils.text.a_2
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols

/**
 * Форматирует вводимую сумму с учётом валюты и лимита
 *
 * A null currency formats the amount as MoneyFormatter.formatOptionalFraction does for a missing
 * currency. Every parsed amount is reported to the listener.
 */
public class AmountTextWatcher(
    private val editText: EditText,
    private val currency: YmCurrency?,
    private val limit: BigDecimal = BigDecimal(Int.MAX_VALUE),
    private val listener: AmountChangeListener? = null,
    private val currencyFormatter: MoneyFormatter = CurrencyFormatter()
) : a_2() {

    /**
     * Without a limit, amounts up to Int.MAX_VALUE are accepted; the text is formatted by
     * CurrencyFormatter.
     */
    constructor(
        editText: EditText,
        currency: YmCurrency?,
        listener: AmountChangeListener?
    ) : this(editText, currency, BigDecimal(Int.MAX_VALUE), listener)

    /**
     * Receives every amount the watcher parsed from the text, rounded to two places.
     */
    fun interface AmountChangeListener {
        fun onAmountChanged(amount: BigDecimal)
    }

    public var amount: BigDecimal = BigDecimal.ZERO
        private set

    /**
     * Set while this watcher rewrites the text itself, so the callbacks that the rewrite triggers
     * return early instead of recursing.
     */
    private var isProcessing: Boolean = false
    /**
     * Read once from the default locale; typed text is matched against this separator.
     */
    private val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
    private var lastFormatted: String? = null
    private var isInsertion: Boolean = false
    private var isDeletingLast: Boolean = false
    private var trimmedLastDigit: Boolean = false

    /**
     * Уменьшение исходного значения до лимита
     */
    private fun shortenToLimit(numericString: String): String {
        val ten = BigDecimal(10)

        var amount = BigDecimal(numericString)
        // Drops trailing digits at the current scale until the value fits: with limit 1000,
        // "12345" becomes 1234, then 123.
        while (amount > limit) {
            amount = amount.divide(ten, RoundingMode.DOWN)
        }
        return amount.toString()
    }

    /**
     * Приведение исходной строки к валиданой строке для парсинга
     */
    private fun normalizeInput(sumString: String): String {
        // Keeps digits, the locale separator and '.', so grouping spaces and currency signs are
        // removed before parsing.
        val waste = String.format("[^\\d^%s^.]", decimalSeparator)
            // удаляем лишнее
            .let { Regex(it) }
            .replace(sumString, "")

        // The separator becomes '.', then every '.' after the first is deleted: with ',' as
        // separator, "1 2,3.4" gives "12.34".
        val result = StringBuilder(waste.replace(decimalSeparator, '.'))

        // удаляем лишние точки
        var i = result.indexOf(".")
        while (++i < result.length) {
            if (result[i] == '.') {
                result.deleteCharAt(i)
                // Step back so the character shifted into this index is checked too.
                --i
            }
        }
        //если строка остаелсь пустой, то приводим ее к нулю
        // и если только остается точка,
        // то тоже приводим к нулю
        val resultString = result.toString()

        // An empty or bare-dot string would not parse, so it becomes zero.
        return if (resultString == "." || resultString.isEmpty()) {
            "0"
        } else {
            resultString
        }
    }

    /**
     * Определение количества знаков дробной части по введённой строке
     */
    private fun getFractionDigitsCount(amountString: String): Int {
        val parts = amountString.split(Regex.fromLiteral("."))
            .run {
                // Trailing empty pieces are dropped, so "12." splits into just ["12"].
                indexOfLast { it.isNotEmpty() }
                    .takeIf { it >= 0 }
                    ?.let { take(it + 1) }
                    .orEmpty()
            }
        // -1 means no dot was typed, 0 means a dot with nothing after it, otherwise the typed
        // fraction length capped at 2; "12.345" gives 2.
        return when {
            parts.size == 1 && amountString.contains(".") -> 0

            parts.size == 1 -> -1
            else -> minOf(parts[1].length, 2)
        }
    }

    /**
     * Форматирование исходной строки в результирующую для интерфейса
     */
    private fun formatAmount(rawString: String): CharSequence {
        // On a parse failure the text becomes empty and amount keeps its previous value.
        return try {
            val parsedAmount = BigDecimal(rawString)
            // The stored and reported amount is rounded to two places, while the display formats
            // the unrounded value.
            val rawAmount = parsedAmount
                .setScale(2, RoundingMode.HALF_UP)
            amount = rawAmount
            listener?.onAmountChanged(rawAmount)
            val fractionDigitsCount = getFractionDigitsCount(rawString)

            formatWithDigits(parsedAmount, currency, fractionDigitsCount)
        } catch (e: NumberFormatException) {
            YooLogger.error("YmAmountFormatter", e)
            ""
        }
    }

    private fun formatWithDigits(
        value: BigDecimal,
        currency: YmCurrency?,
        @IntRange(from = -1, to = 2) fractionDigits: Int
    ): CharSequence {
        val formatter = currencyFormatter
        // Zero means the separator was just typed: format with one digit, then cut the digit after
        // the separator so it stays visible, e.g. "12,0" to "12,".
        return if (fractionDigits == 0) {
            var formattedString = formatter.formatOptionalFraction(value, currency, 1)
            //формат хранится как .0, нам этот 0 не нужен
            val startRemovePosIndex: Int =
                formattedString.toString().indexOf(DecimalFormatSymbols.getInstance().decimalSeparator) + 1
            val endRemove = startRemovePosIndex + 1
            // Skipped when no separator is found (index -1 + 1 = 0) or nothing follows it.
            if (startRemovePosIndex != 0 && endRemove <= formattedString.length) {
                val builder = SpannableStringBuilder(formattedString)
                formattedString = builder.replace(startRemovePosIndex, endRemove, "")
            }
            formattedString
        } else {
            // -1, meaning no separator was typed, is formatted with no fraction digits.
            formatter.formatOptionalFraction(value, currency, fractionDigits)
        }
    }

    /**
     * Тут корректируем позицию курсора относительно исходного выражения
     */
    private fun adjustCursorPosition(amountFormattedString: String, positionToSet: Int): Int {
        var isCorrect = false
        var positionToSet = positionToSet

        // Walks left over trailing non-digits such as a currency sign, stopping after a digit or
        // the separator, or at 0.
        while (!isCorrect && positionToSet > 0) {
            val ch = amountFormattedString[positionToSet - 1]

            if (ch.isDigit() || ch == decimalSeparator) {
                isCorrect = true
            } else {
                --positionToSet
            }
        }
        return positionToSet
    }

    /**
     * Определение произошло ли удаление символа
     */
    private fun isDeletingLastChar(s: CharSequence, start: Int, after: Int) =
        start == s.length - 1 && after == 0

    /**
     * Определение произошло ли вставка в даденной позиции и прилегающего символа
     */
    private fun isInsertingChar(s: CharSequence, start: Int, count: Int, after: Int): Boolean {
        // True for a pure insertion at or before the first digit.
        return count == 0 && after > 0 && start <= DigitTextUtils.indexOfFirstDigit(s)
    }

    /**
     * Определить произошло ли введение первого символа ноля
     */
    private fun isLeadingZero(
        numericString: String,
        lastIndex: Int
    ) = lastIndex == 1 && numericString[lastIndex] == '0' && isInsertion

    private fun isWithinLimit(numericString: String): Boolean {
        val amount = BigDecimal(numericString)
        return amount <= limit
    }

    override fun afterTextChanged(s: Editable) {
        if (isProcessing) {
            return
        }

        var amountString = s.toString()
        var selectionEnd = editText.selectionEnd

        var numericString = normalizeInput(amountString)
        val lastIndex = numericString.length - 1

        //если поспешный ноль, то смотрим
        // если после него точка оставляем все как предложено, нет
        // удаляем его
        if (isLeadingZero(numericString, lastIndex)) {
            // ".0" becomes "0." with the cursor at the end; otherwise the last zero is dropped and
            // the cursor later goes after the first digit.
            if (numericString[lastIndex - 1] == '.') {
                numericString = "0."
                selectionEnd = amountString.length
            } else {
                numericString = numericString.substring(0, lastIndex)
                trimmedLastDigit = true
            }
        }
        //проверка введеной суммы в виджет с заданной в приложении
        // если все ок, то форматируем
        // если нет то сохраненную из последнего форматирования
        val formattedValue = if (isWithinLimit(numericString)) {
            formatAmount(numericString)
        } else {
            lastFormatted
        } ?: formatAmount(shortenToLimit(numericString))

        isProcessing = true
        s.replace(0, s.length, formattedValue)
        isProcessing = false

        val formattedAmountString = formattedValue.toString()
        //если результат форматирования удовлетворяет то ипсользуем
        // или при удалении крайнего элемента сам виджет не присылает обновленный калавиатурный ввод
        val differsFromPreviouslyFormatted = formattedAmountString != lastFormatted || isDeletingLast

        // Unchanged text leaves the cursor alone, except after deleting the last character, when
        // the widget sends no fresh input.
        if (!differsFromPreviouslyFormatted) return

        isDeletingLast = false

        var positionToSet: Int

        if (trimmedLastDigit) {
            // After a zero was trimmed, the cursor goes just after the first digit.
            positionToSet = DigitTextUtils.indexOfFirstDigit(formattedValue) + 1
            trimmedLastDigit = false
        } else {
            positionToSet = DigitTextUtils.mapCursorPosition(
                formattedAmountString,
                amountString,
                selectionEnd
            )
            //если мы почти достигли дробной части,убираем отступ ра точку
            if (selectionEnd < amountString.length) {
                val charAtEnd = amountString[selectionEnd]
                // If the separator sits right after the old cursor, step back so the cursor stays
                // before it.
                if (charAtEnd == decimalSeparator) --positionToSet
            }

            // A cursor at the very end is pulled back over trailing symbols onto the number.
            if (positionToSet == s.length) positionToSet =
                adjustCursorPosition(formattedAmountString, positionToSet)
        }

        // setSelection throws outside 0..length, so out-of-range positions are ignored.
        if (positionToSet in 0..s.length) {
            editText.setSelection(positionToSet)
        }

        lastFormatted = formattedAmountString
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        if (isProcessing) {
            return
        }

        // These flags describe the user's edit for afterTextChanged; the watcher's own replace
        // does not overwrite them.
        isInsertion = isInsertingChar(s, start, count, after)
        isDeletingLast = isDeletingLastChar(s, start, after)
    }
}
