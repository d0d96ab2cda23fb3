package oauth.scope;

import java.util.Collection;
import java.util.Iterator;

import app.datetime.format.Preconditions;

/**
 * An OAuth scope identified by its name; two scopes are equal exactly when their names are equal,
 * whatever instance holds them.
 */
public class Scope {

    public static final Scope accountInfo = new Scope("account-info");
    public static final Scope incomingTransfers = new Scope("incoming-transfers");
    public static final Scope operationDetails = new Scope("operation-details");
    public static final Scope operationHistory = new Scope("operation-history");
    public static final Scope favouriteList = new Scope("favourite-list");
    public static final Scope paymentP2p = new Scope("payment-p2p");
    public static final Scope paymentShop = new Scope("payment-shop");
    public static final Scope accountManage = new Scope("account-manage");

    public final String name;

    /**
     * Rejects a null or empty name, so every scope carries a usable token.
     */
    protected Scope(String name) {
        this.name = Preconditions.requireNonEmptyString(name, "name");
    }

    /**
     * Builds the space-separated scope string, for example account-info and payment-p2p give
     * "account-info payment-p2p". An empty or null collection is rejected before iterating, so the
     * first next() call always has an element.
     */
    public static String join(Collection<Scope> scopes) {
        Preconditions.requireNonEmptyCollection(scopes, "scopes");
        Iterator<Scope> iterator = scopes.iterator();
        StringBuilder builder = new StringBuilder(iterator.next().getName());
        while (iterator.hasNext()) {
            builder.append(" ").append(iterator.next().getName());
        }
        return builder.toString();
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain Scope with the same
        // name.
        if (o == null || getClass() != o.getClass()) return false;

        Scope scope = (Scope) o;
        return name.equals(scope.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Scope{" +
                "name='" + name + '\'' +
                '}';
    }
}
