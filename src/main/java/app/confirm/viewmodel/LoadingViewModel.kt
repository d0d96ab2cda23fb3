/*
 * Holds one observable loading flag, which has no value until it is first set.
 */
package app.confirm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class LoadingViewModel : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
}
