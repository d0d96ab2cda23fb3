/*
 * A ViewModelProvider.Factory under its own internal type. It adds no members.
 */
package content.view

import androidx.lifecycle.ViewModelProvider

internal interface ContentViewModelFactory : ViewModelProvider.Factory
