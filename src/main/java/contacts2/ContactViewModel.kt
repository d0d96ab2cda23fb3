/*
 * Holds a contact name in live data; the getter returns the mutable holder itself.
 */
package contacts2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContactViewModel : ViewModel() {
    
    private val contactName = MutableLiveData<String>()
    fun getContactName() = contactName
}
