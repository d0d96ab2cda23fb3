package app.transfer.model

/**
 * Источник оплаты
 */
public sealed class Source
