package identification.details.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.remoteconfig.viewmodel.ResourcesConfigViewModel
import app.remoteconfig.viewmodel.ResourcesConfigViewModelImpl

/**
 * Creates the view model of the identification details screen, which turns the office and post
 * buttons into the links of the remote config.
 */
class IdentificationDetailsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ResourcesConfigViewModel is supported; any other class throws IllegalStateException.
        check(modelClass == ResourcesConfigViewModel::class.java)
        return ResourcesConfigViewModelImpl() as T
    }
}
