/*
 * Base type whose subclasses supply a nullable map of HeaderTemplates keyed by string.
 */
package fines.di2

abstract class HeaderTemplateHolder {
    abstract val headerTemplates: Map<String, HeaderTemplate>?
}
