/*
 * Common base for SuccessResult and ErrorResult; it declares no members of its own.
 */
package com.mitevel.mitevel.Common;

public abstract class Result {
}
