/*
 * Field injector for AdditionalDataFragment. injectDataStore assigns the given
 * AdditionalDataRouter directly to the fragment's dataStore field, which must be visible from this
 * package.
 */
package fines.detailmoney2;

import navigation.AdditionalDataRouter;

import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdditionalDataMembersInjector {
  public static void injectDataStore(AdditionalDataFragment instance, AdditionalDataRouter router) {
    instance.dataStore = router;
  }
}
