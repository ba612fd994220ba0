/*
 * Declares an empty final class with no members.
 */
package com.mitevel.mitevel.Application;

public final class MyApplication_ComponentTreeDeps {
}
