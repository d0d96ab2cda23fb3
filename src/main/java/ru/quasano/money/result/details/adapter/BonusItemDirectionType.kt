package ru.quasano.money.result.details.adapter

/**
 * Тип направления записи бонусов
 */
public enum class BonusItemDirectionType {
    /**
     * INCOMING gets the earned-bonus title, tinted value and value mask; any other direction is
     * shown as spent.
     */
    INCOMING,
    OUTGOING
}
