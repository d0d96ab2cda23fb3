/*
 * Sealed base for template models, so its subclasses must share this package and module.
 */
package fines.di2

sealed class Template
