package ru.evtatia.sdk.gui.widget.tooltip

/**
 * [Tooltip] under one of its shortened names.
 */
typealias d = Tooltip
