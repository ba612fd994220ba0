/*
 * Builds a user-agent string of space-separated name/version tokens. The constructor fixes a base
 * string from the given versions. getUserAgent then appends whatever versions the shared
 * FileRepository holds at call time, locking on that repository's set while reading it.
 */
package app.library;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UserAgentBuilder {
    public final String userAgent;
    public final FileRepository registry;

    public UserAgentBuilder(Set<LibraryVersion> versions, FileRepository registry) {
        this.userAgent = joinVersions(versions);
        this.registry = registry;
    }

    /**
     * Joins entries as name/version in the set's iteration order, for example {(a,"1"),(b,"2")}
     * gives "a/1 b/2". An empty set gives "".
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder versionUserAgent = new StringBuilder();

        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion entry = iterator.next();
            versionUserAgent.append(entry.libraryName);
            versionUserAgent.append('/');
            versionUserAgent.append(entry.version);
            // A space is written only between entries, so the result never ends with one.
            if (iterator.hasNext()) {
                versionUserAgent.append(' ');
            }
        }

        return versionUserAgent.toString();
    }

    public final String getUserAgent() {
        FileRepository registry = this.registry;

        Set<LibraryVersion> registeredVersions;
        synchronized (registry.libraryVersions) {
            // unmodifiableSet wraps the live set rather than copying it, so isEmpty below is read
            // after the lock is released.
            registeredVersions = Collections.unmodifiableSet(registry.libraryVersions);
        }

        if (registeredVersions.isEmpty()) {
            return userAgent;
        }

        Set<LibraryVersion> snapshot;
        synchronized (registry.libraryVersions) {
            // The set is copied under the lock, so joinVersions iterates a snapshot.
            snapshot = new LinkedHashSet<>(registry.libraryVersions);
        }

        return userAgent + ' ' + joinVersions(snapshot);
    }
}
