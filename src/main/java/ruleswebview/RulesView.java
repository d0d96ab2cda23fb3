package ruleswebview;

import yoo.fines.di.BaseView;

/**
 * View of the rules web page screen; it has only the common commands of {@link BaseView}, as
 * recorded by its RulesView$$State.
 */
public interface RulesView extends BaseView {
}
