/*
 * Holds named permission scopes as shared constants and joins several of them into one
 * space-separated string. A scope is identified only by its name: equals and hashCode compare
 * name, so two instances with the same name behave as one key in sets and maps. The constructor is
 * protected, so new scopes come from subclasses or code in this package.
 */
package oauth.scope;

import java.util.Collection;
import java.util.Iterator;

import app.datetime.format.Preconditions;

public class Scope2 {

    public static final Scope2 accountInfo = new Scope2("account-info");
    public static final Scope2 incomingTransfers = new Scope2("incoming-transfers");
    public static final Scope2 operationDetails = new Scope2("operation-details");
    public static final Scope2 operationHistory = new Scope2("operation-history");
    public static final Scope2 favouriteList = new Scope2("favourite-list");
    public static final Scope2 paymentP2p = new Scope2("payment-p2p");
    public static final Scope2 paymentShop = new Scope2("payment-shop");
    public static final Scope2 accountManage = new Scope2("account-manage");

    public final String name;

    protected Scope2(String name) {
        // The value returned by Preconditions.requireNonEmptyString is what is stored.
        this.name = Preconditions.requireNonEmptyString(name, "name");
    }

    /**
     * Names are joined in the collection's iteration order, and duplicates are kept; for example
     * accountInfo and paymentP2p give "account-info payment-p2p".
     */
    public static String join(Collection<Scope2> scopes) {
        Preconditions.requireNonEmptyCollection(scopes, "scopes");
        Iterator<Scope2> iterator = scopes.iterator();
        // The first element is taken without calling hasNext, so this relies on the collection
        // holding at least one element.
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
        // Comparing classes means a subclass instance is never equal to a plain Scope2, even when
        // the names match.
        if (o == null || getClass() != o.getClass()) return false;

        Scope2 scope = (Scope2) o;
        return name.equals(scope.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Scope2{" +
                "name='" + name + '\'' +
                '}';
    }
}
