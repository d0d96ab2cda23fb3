package ru.quasano.money.core

/**
 * Application exceptions shared by all features; each subtype has its own text in the error
 * presenter.
 */
sealed class CommonApplicationException : ApplicationException()
