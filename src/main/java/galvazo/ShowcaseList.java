package galvazo;

import static app.datetime.format.Preconditions.requireNonNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import datetime.DateTime;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import network.converter.ApiEnvironment;

import ru.quasano.money.core.utils.Language;
import ru.quasano.money.showcase.legacy.BaseShowcaseRequest;
import ru.quasano.money.showcase.model.ShowcaseReference;

/**
 * One page of the showcase catalogue: references to add or update, ids to delete, and a token for
 * the next page.
 */
public class ShowcaseList {

    /**
     * updated showcase references
     */
    @com.google.gson.annotations.SerializedName("update")
    public final Collection<ShowcaseReference> updates;

    /**
     * showcase identifiers to delete (en mass)
     */
    @com.google.gson.annotations.SerializedName("delete")
    public final Collection<Long> deletes;

    /**
     * id of a following page, null if there is no next page
     */
    @com.google.gson.annotations.SerializedName("nextPage")
    public final String nextPage;

    public ShowcaseList(
            @Nullable Collection<ShowcaseReference> updates,
            @Nullable Collection<Long> deletes,
            @Nullable String nextPage) {
        // Null collections stay null rather than becoming empty; non-null ones are wrapped as
        // read-only views.
        this.updates = updates != null ? readOnly(updates) : null;
        this.deletes = deletes != null ? readOnly(deletes) : null;
        this.nextPage = nextPage;
    }

    private static <T> Collection<T> readOnly(@NonNull Collection<T> collection) {
        if (collection instanceof List) return Collections.unmodifiableList((List<T>) collection);
        if (collection instanceof Set) return Collections.unmodifiableSet((Set<T>) collection);
        return Collections.unmodifiableCollection(collection);
    }

    /**
     * Paging continues only while the server returns a nextPage token.
     */
    public boolean hasNextPage() {
        return nextPage != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals a ShowcaseList.
        if (o == null || getClass() != o.getClass()) return false;

        ShowcaseList that = (ShowcaseList) o;

        if (!Objects.equals(updates, that.updates)) return false;
        if (!Objects.equals(deletes, that.deletes)) return false;
        return Objects.equals(nextPage, that.nextPage);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same three fields equals() compares, with null
        // counting as 0.
        int result = updates != null ? updates.hashCode() : 0;
        result = 31 * result + (deletes != null ? deletes.hashCode() : 0);
        result = 31 * result + (nextPage != null ? nextPage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShowcaseList{" +
                "updates=" + updates +
                ", deletes=" + deletes +
                ", nextPage='" + nextPage + '\'' +
                '}';
    }

    /**
     * Request for one page of the showcase list; follow-up pages are built from the previous
     * request and its response.
     */
    public static final class ShowcaseListRequest extends BaseShowcaseRequest<ShowcaseList> {

        /**
         * @param lastModified if specified, the "If-Modified-Since" header is added
         * @param language     language (to be used for texts)
         * @param categoryId   category identifier
         * @param country      country name (optional)
         * @param region       region name (optional)
         * @param city         city name (optional)
         * @param settlement   settlement (optional)
         */
        private ShowcaseListRequest(long categoryId, @Nullable Language language, @Nullable DateTime lastModified, @Nullable String country, @Nullable String region, @Nullable String city, @Nullable String settlement, @Nullable String nextPage) {
            super(ShowcaseList.class);

            addHeader("If-Modified-Since", lastModified);
            // language is dereferenced here, so despite the annotation a null language throws
            // NullPointerException.
            addParameter("lang", language.iso6391Code);
            addNumericParameter("categoryId", categoryId);
            addParameter("country", country);
            addParameter("region", region);
            addParameter("city", city);
            addParameter("settlement", settlement);
            addParameter("nextPage", nextPage);
        }

        /**
         * @param language   language (to be used for texts)
         * @param categoryId category identifier
         * @param country    country name (optional)
         * @param region     region name (optional)
         * @param city       city name (optional)
         * @param settlement settlement (optional)
         */
        public ShowcaseListRequest(long categoryId, @Nullable Language language, @Nullable String country, @Nullable String region, @Nullable String city, @Nullable String settlement, @Nullable String nextPage) {
            this(categoryId, language, null, country, region, city, settlement, nextPage);
        }

        /**
         * @param categoryId   category identifier
         * @param language     language (to be used for texts)
         * @param lastModified if specified, the "If-Modified-Since" header is added
         */
        public ShowcaseListRequest(long categoryId, @Nullable Language language, @Nullable DateTime lastModified) {
            this(categoryId, language, lastModified, null, null, null, null, null);
        }

        /**
         * @param categoryId category identifier
         * @param language   language (to be used for texts)
         */
        public ShowcaseListRequest(long categoryId, @Nullable Language language) {
            this(categoryId, language, null);
        }

        /**
         * Copies all headers and parameters of the previous request and overrides nextPage; the
         * response must carry a non-null nextPage.
         */
        public ShowcaseListRequest(@Nullable ShowcaseListRequest request, @Nullable ShowcaseList response) {
            super(ShowcaseList.class);
            requireNonNull(request, "request");
            requireNonNull(response, "response");
            // A last page has nextPage null, so building a follow-up request from it fails here.
            requireNonNull(response.nextPage, "response.nextPage");
            addHeaders(request.getHeaders());
            addParameters(request.getParameters());
            addParameter("nextPage", response.nextPage);
        }

        @NonNull
        @Override
        protected String requestUrl(@NonNull ApiEnvironment api) {
            return api.getMoneyApi() + "/showcase-list";
        }
    }
}
