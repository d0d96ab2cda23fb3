package app.cards.scan

/**
 * Результат сканирования карты
 */
interface CardScanResult {

    /**
     * Данные, полученные с отсканированной карты, или null, если карта не была отсканирована
     */
    val pan: String?
}
