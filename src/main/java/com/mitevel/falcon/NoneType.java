/*
 * Singleton Modal case NONE, built with group 0, order 0 and flag false. equals accepts any
 * NoneType instance, and hashCode returns one constant so equal values always hash the same.
 */
package com.mitevel.falcon;

public final class NoneType extends Modal {
    public static final NoneType INSTANCE = new NoneType("NONE", 0, 0, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoneType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -389746576;
    }

    @Override
    public final String toString() {
        return "None";
    }

    public NoneType(String name, int group, int order, boolean flag) {
        super(name, group, order, flag);
    }
}
