/*
 * Declares two plain step constants, AUTH and PROCEED, without behaviour.
 */
package ru.quasano.money.auth.controller

public enum class AuthStep {
    AUTH, PROCEED
}
