/*
 * Sets the two fields of an ArticleInfoTypeFragment shown here: presenter, which holds a
 * ResourceFailureMessageProvider, and the ArticleInfoTypeVmFactory view-model factory. Neither
 * setter checks for null, and a repeat call overwrites the field.
 */
package articleinfo.injection;

import app.common.messages.ResourceFailureMessageProvider;
import ru.quasano.money.shopping.articleInfoType.impl.ArticleInfoTypeVmFactory;
import ru.quasano.money.shopping.articleInfoType.presentation.ArticleInfoTypeFragment;

public final class ArticleInfoTypeFragmentInjector {
    public static void injectPresenter(ArticleInfoTypeFragment instance, ResourceFailureMessageProvider presenter) {
        instance.presenter = presenter;
    }

    public static void injectViewModelFactory(ArticleInfoTypeFragment instance,
                                              ArticleInfoTypeVmFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
