package auth.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * A comparator ordering Scope objects by their scope string. Every kind compares the same way.
 */
public final class ScopeComparator implements Comparator {
    public static final ScopeComparator BY_SCOPE = new ScopeComparator(0);
    public final int kind;

    public ScopeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        // Both arguments must be Scope objects. Any other type fails this cast with
        // ClassCastException.
        Scope scope = (Scope) o;
        Scope scope2 = (Scope) o1;
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
