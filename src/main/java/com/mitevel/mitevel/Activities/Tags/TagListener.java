/*
 * Declares no methods, so implementing it only marks a type.
 */
package com.mitevel.mitevel.Activities.Tags;

public interface TagListener {
}
