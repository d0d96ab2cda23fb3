package ru.quasano.money.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.quasano.money.core.extensions.commitFragmentTransaction

/**
 * Replaces the content of the container with [fragment]; does nothing if [fragment] is null.
 *
 * @param tag tag of replacing fragment
 * @param fragment fragment to put into the container
 * @param containerId id of container where need to replace [fragment]
 */
fun FragmentActivity.replaceAllowingStateLoss(
    @IdRes containerId: Int,
    fragment: Fragment?,
    tag: String?
) {
    // A null fragment returns without opening a transaction, so the container keeps its current
    // content.
    if (fragment != null) {
        // Replace removes every fragment added to this container before adding this one under the
        // given tag.
        commitFragmentTransaction { it.replace(containerId, fragment, tag) }
    }
}
