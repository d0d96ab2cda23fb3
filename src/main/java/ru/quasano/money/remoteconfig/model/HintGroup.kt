/*
 * name and groupPriority are private, yet they still count in equals, hashCode and copy.
 */
package ru.quasano.money.remoteconfig.model

data class HintGroup(
    private val name: String,
    private val groupPriority: Int,
    val itemsPriority: Map<String, Int>,
)
