package fines.di2

import g3.c_2

/**
 * Insertion-ordered and free of duplicates, so template rules are applied in their declared order.
 */
data class RequestRules(
        @c_2("templateRules") val templateRules: LinkedHashSet<RequestTemplateRule>
)
