/*
 * Dagger Android injector for ContactlessFaqFragment, created per fragment through the nested
 * Factory.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.faq.ContactlessFaqFragment;

public interface ContactlessFaqFragmentSubcomponent extends AndroidInjector<ContactlessFaqFragment> {

    interface Factory extends AndroidInjector.Factory<ContactlessFaqFragment> {
    }
}
