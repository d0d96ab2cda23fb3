package ru.quasano.money.showcase.resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import network.converter.ApiEnvironment;

import ru.quasano.money.core.utils.Language;
import ru.quasano.money.showcase.legacy.BaseShowcaseRequest;

import showcase.element.ShowcaseCategory;

/**
 * The showcase category tree: the top-level categories, each with its subcategories.
 */
public class CategoriesList extends ArrayList<ShowcaseCategory> {

    /**
     * Request for the whole category tree, with texts in the given language.
     */
    public static final class CategoriesListRequest extends BaseShowcaseRequest<CategoriesList> {

        /**
         * @param language language (to be used for texts)
         */
        public CategoriesListRequest(@Nullable Language language) {
            super(CategoriesList.class);
            // language is dereferenced here, so despite the annotation a null language throws
            // NullPointerException.
            addParameter("lang", language.iso6391Code);
        }

        @NonNull
        @Override
        protected String requestUrl(@NonNull ApiEnvironment api) {
            return api.getMoneyApi() + "/categories-list";
        }
    }
}
