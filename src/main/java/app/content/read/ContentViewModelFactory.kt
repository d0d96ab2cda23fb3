/*
 * Names a ViewModelProvider.Factory type and adds no members of its own.
 */
package app.content.read

import androidx.lifecycle.ViewModelProvider

interface ContentViewModelFactory : ViewModelProvider.Factory
