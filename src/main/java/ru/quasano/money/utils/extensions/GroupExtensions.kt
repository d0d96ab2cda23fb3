/*
 * Searches a tree of nested Groups depth-first. findAmount returns the first Amount met, checking
 * each component before its children. findNamedComponents flattens every ParameterControl from all
 * nesting levels into a map keyed by name. A TextWithSuggestionsControl is not stored itself; its
 * manualInputItems are wrapped in a temporary Group and collected by the same recursion.
 */
package ru.quasano.money.utils.extensions

import ru.quasano.money.showcase.legacy.components.Component
import ru.quasano.money.showcase.legacy.components.containers.Group
import ru.quasano.money.showcase.legacy.components.uicontrols.Amount
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl
import ru.quasano.money.showcase.legacy.components.uicontrols.TextWithSuggestionsControl

fun Group.findAmount(): Amount? {
    return findComponent {
        it is Amount
    } as? Amount
}

fun Group.findNamedComponents(): Map<String, ParameterControl> {
    return collectNamedComponents()
}

/**
 * The first match in component order wins, and a component is tested before its children, so a
 * matching Group is returned rather than anything inside it; returns null when nothing in the
 * subtree matches.
 */
private fun Group.findComponent(predicate: (Component) -> Boolean): Component? {
    components.forEach {
        if (predicate(it)) {
            return it
        }

        if (it is Group) {
            val result = it.findComponent(predicate)
            if (result != null) {
                return result
            }
        }
    }

    return null
}

private fun Group.collectNamedComponents(): Map<String, ParameterControl> {
    val result = HashMap<String, ParameterControl>()
    components.forEach { component ->
        if (component is ParameterControl) {
            // Only the controls inside manualInputItems reach the map, never the suggestions
            // control under its own name.
            if (component is TextWithSuggestionsControl) {
                component.manualInputItems.let { manualInputItems ->
                    val wrappedGroup = Group.Builder()
                            .setComponents(manualInputItems)
                            .build() as Group
                    // If two controls share a name, the one met later replaces the earlier,
                    // because put and putAll overwrite existing keys.
                    result.putAll(wrappedGroup.collectNamedComponents())
                }
            } else {
                result[component.name] = component
            }
        } else if (component is Group) {
            result.putAll(component.collectNamedComponents())
        }
    }
    return result
}
