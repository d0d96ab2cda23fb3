package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import datetime.DateTime;
import network.ApiResponse;
import network.converter.ApiEnvironment;
import network.converter.ParametersBuffer;
import ru.quasano.money.core.api.ApiRequest;

import ru.quasano.money.showcase.legacy.components.Component;
import ru.quasano.money.showcase.legacy.components.containers.Expand;
import ru.quasano.money.showcase.legacy.components.containers.Group;
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl;
import ru.quasano.money.showcase.legacy.components.uicontrols.Select;
import ru.quasano.money.showcase.model.ShowcaseReference;

/**
 * One step of a showcase (payment form): its title, the form the user fills, the parameters the
 * form carries unseen, the money sources it may be paid from and the errors the server reported.
 */
public final class Showcase {

    @NonNull
    public final String title;

    /**
     * Form the user fills.
     */
    @NonNull
    public final Group form;

    /**
     * Text shown under the title; null when there is none.
     */
    @Nullable
    public final String description;

    /**
     * Parameters the form sends without showing them; unmodifiable.
     */
    @NonNull
    public final Map<String, String> parameters;

    @NonNull
    public final List<AllowedMoneySource> allowedMoneySources;

    @NonNull
    public final List<ShowcaseError> errors;

    @NonNull
    public final List<ShowcaseReference.BonusOperationType> bonusPoints;

    Showcase(@NonNull Builder builder) {
        if (builder.title == null) throw new NullPointerException("title is null");
        if (builder.form == null) throw new NullPointerException("form is null");
        title = builder.title;
        form = builder.form;
        description = builder.description;
        parameters = Collections.unmodifiableMap(new LinkedHashMap<>(builder.parameters));
        allowedMoneySources = Collections.unmodifiableList(new ArrayList<>(builder.allowedMoneySources));
        errors = Collections.unmodifiableList(new ArrayList<>(builder.errors));
        bonusPoints = Collections.unmodifiableList(new ArrayList<>(builder.bonusPoints));
    }

    /**
     * Parameters to submit: the unseen parameters, then the values of the form's controls, which
     * win on a shared name. A select contributes the controls of its chosen option too.
     */
    @NonNull
    public Map<String, String> getPaymentParameters() {
        Map<String, String> params = new HashMap<>(parameters);
        fillValues(params, form.components);
        return params;
    }

    private static void fillValues(@NonNull Map<String, String> params,
                                   @NonNull List<Component> components) {
        for (Component component : components) {
            if (component instanceof ParameterControl) {
                ParameterControl control = (ParameterControl) component;
                params.put(control.getName(), control.getValue());
                if (control instanceof Select) {
                    Select select = (Select) control;
                    int index = select.values.indexOf(select.getValue());
                    Group group = index >= 0 ? select.options.get(index).group : null;
                    if (group != null) {
                        fillValues(params, group.components);
                    }
                }
            } else if (component instanceof Group) {
                fillValues(params, ((Group) component).components);
            } else if (component instanceof Expand) {
                fillValues(params, ((Expand) component).components);
            }
        }
    }

    @Override
    public String toString() {
        return "Showcase{" +
                "title='" + title + '\'' +
                ", form=" + form +
                ", description='" + description + '\'' +
                ", parameters=" + parameters +
                ", allowedMoneySources=" + allowedMoneySources +
                ", errors=" + errors +
                ", bonusPoints=" + bonusPoints +
                '}';
    }

    /**
     * Error the server reported for the step: for a named control, or for the whole form when the
     * name is null.
     */
    public static final class ShowcaseError {

        /**
         * Name of the control the error is about; null for the whole form.
         */
        @Nullable
        public final String name;

        @NonNull
        public final String alert;

        public ShowcaseError(@Nullable String name, @NonNull String alert) {
            if (alert == null) throw new NullPointerException("alert is null");
            this.name = name;
            this.alert = alert;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ShowcaseError that = (ShowcaseError) o;
            return (name != null ? name.equals(that.name) : that.name == null) && alert.equals(that.alert);
        }

        @Override
        public int hashCode() {
            return 31 * (name != null ? name.hashCode() : 0) + alert.hashCode();
        }

        @Override
        public String toString() {
            return "ShowcaseError{name='" + name + "', alert='" + alert + "'}";
        }
    }

    /**
     * Request of the first step of a showcase: by showcase id, or from an address with parameters.
     * The server answers 300 with the step and the address its form is submitted to.
     */
    public static final class Request implements ApiRequest<ShowcaseContext> {

        @Nullable
        private final String scid;
        @Nullable
        private final String url;
        @NonNull
        private final Method method;
        @NonNull
        private final Map<String, String> parameters;

        /**
         * Requests the showcase with this id.
         */
        public Request(long scid) {
            this(String.valueOf(scid), null, Method.GET, Collections.<String, String>emptyMap());
        }

        /**
         * Posts the parameters to the address.
         */
        public Request(@NonNull String url, @NonNull Map<String, String> parameters) {
            this(null, url, Method.POST, parameters);
        }

        /**
         * Sends the parameters to the address with the method.
         */
        public Request(@NonNull String url, @NonNull Method method,
                       @NonNull Map<String, String> parameters) {
            this(null, url, method, parameters);
        }

        private Request(@Nullable String scid, @Nullable String url, @NonNull Method method,
                        @NonNull Map<String, String> parameters) {
            if (method == null) throw new NullPointerException("method is null");
            if (parameters == null) throw new NullPointerException("parameters is null");
            this.scid = scid;
            this.url = url;
            this.method = method;
            this.parameters = parameters;
        }

        /**
         * A method without a body carries the parameters in the query string.
         */
        @Override
        public String buildUrl(ApiEnvironment apiEnvironment) {
            String base = url != null ? url : apiEnvironment.getMoneyApi() + "/showcase/" + scid;
            return method.supportsRequestBody()
                    ? base : base + new ParametersBuffer().setParameters(parameters).toQueryString();
        }

        @Override
        public Method getMethod() {
            return method;
        }

        @Override
        public Map<String, String> getParameters() {
            return Collections.unmodifiableMap(parameters);
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public byte[] getBody() {
            return new ParametersBuffer().setParameters(parameters).toByteArray();
        }

        @Override
        public String getContentType() {
            return "application/x-www-form-urlencoded";
        }

        /**
         * @throws IOException if the showcase is not found or the server answers otherwise
         */
        @Override
        public ShowcaseContext parseResponse(ApiResponse rawResponse) throws Exception {
            if (rawResponse.getCode() != HttpURLConnection.HTTP_MULT_CHOICE) {
                throw new IOException("HTTP " + rawResponse.getCode() + " " + rawResponse.getMessage()
                        + " for " + rawResponse.getUrl());
            }
            ShowcaseContext.Step step = new ShowcaseContext.Step(
                    ShowcaseJson.readShowcase(rawResponse), rawResponse.getHeader("Location"));
            return new ShowcaseContext(new Stack<ShowcaseContext.Step>(), DateTime.now(), step,
                    Collections.<String, String>emptyMap(), ShowcaseContext.State.HAS_NEXT_STEP);
        }
    }

    public static final class Builder {

        private String title;
        private Group form;
        private String description;
        private Map<String, String> parameters = Collections.emptyMap();
        private List<AllowedMoneySource> allowedMoneySources = Collections.emptyList();
        private List<ShowcaseError> errors = Collections.emptyList();
        private List<ShowcaseReference.BonusOperationType> bonusPoints = Collections.emptyList();

        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        public Builder setForm(@NonNull Group form) {
            this.form = form;
            return this;
        }

        public Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        /**
         * A null map means no unseen parameters.
         */
        public Builder setParameters(@Nullable Map<String, String> parameters) {
            this.parameters = parameters != null ? parameters : Collections.<String, String>emptyMap();
            return this;
        }

        /**
         * A null list means no money sources.
         */
        public Builder setAllowedMoneySources(@Nullable List<AllowedMoneySource> allowedMoneySources) {
            this.allowedMoneySources = allowedMoneySources != null
                    ? allowedMoneySources : Collections.<AllowedMoneySource>emptyList();
            return this;
        }

        /**
         * A null list means no errors.
         */
        public Builder setErrors(@Nullable List<ShowcaseError> errors) {
            this.errors = errors != null ? errors : Collections.<ShowcaseError>emptyList();
            return this;
        }

        /**
         * A null list means no bonus operations.
         */
        public Builder setBonusPoints(@Nullable List<ShowcaseReference.BonusOperationType> bonusPoints) {
            this.bonusPoints = bonusPoints != null
                    ? bonusPoints : Collections.<ShowcaseReference.BonusOperationType>emptyList();
            return this;
        }

        public Showcase create() {
            return new Showcase(this);
        }
    }
}
