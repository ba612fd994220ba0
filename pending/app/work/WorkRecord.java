/*
 * Holds a work id together with its spec and a set of tags.
 */
package app.work;

import app.model.WorkSpec;

import java.util.HashSet;
import java.util.UUID;

public final class WorkRecord {
    public WorkSpec state;
    public HashSet tags;
    public UUID workId;
}
