/*
 * Requests a showcase as XML for a given scid and language from the get-showcase path under
 * api.getMoney(), and parses the reply with a new ShowcaseResponseParser on each
 * createResponseBuilder() call.
 */
package galvazo;

import static app.datetime.format.Preconditions.requireNonNull;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import network.converter.ApiEnvironment;

import ru.quasano.money.core.utils.Language;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.legacy.XmlRequest;
import showcase.legacy.xml.ShowcaseResponseParser;

public final class ShowcaseRequest extends XmlRequest<Showcase> {

    /**
     * Sized for its two entries, scid and lang, which are filled once in the constructor.
     */
    private final Map<String, String> parameters = new HashMap<>(2);

    public ShowcaseRequest(long scid, @Nullable Language language) {
        parameters.put("scid", Long.toString(scid));
        parameters.put("lang", requireNonNull(language, "language").iso6391Code);
    }

    @Override
    @Nullable
    protected String function(@Nullable ApiEnvironment api) {
        return api.getMoney() + "/internal/mobile-api/get-showcase.xml";
    }

    @Nullable
    @Override
    public Map<String, String> getParameters() {
        // Returns the stored map itself, so every call sees the same instance.
        return parameters;
    }

    @Nullable
    @Override
    public XmlRequest.ResponseBuilder<Showcase> createResponseBuilder() {
        return new ShowcaseResponseParser();
    }
}
