/*
 * Declares an empty final class with no fields or methods.
 */
package com.mitevel.mitevel.Persistence.Database;

public final class ABTestDBManager$$ExternalSyntheticBackport0 {}
