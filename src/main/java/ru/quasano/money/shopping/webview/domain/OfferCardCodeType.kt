package ru.quasano.money.shopping.webview.domain

/**
 * Тип кода на обратной стороне банковской карты
 **/
enum class OfferCardCodeType {
  /**
   * Values are referenced by name, so renaming one changes what callers match on.
   */
  CVC,
  CVV,
  CVP
}
