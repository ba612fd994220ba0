package app.core;

/**
 * Supplies two filters, one returned as the include filter and one as the exclude filter; how they
 * are combined is left to the callers.
 */
public interface FilterPair {

    Filter getInclude();

    Filter getExclude();
}
