/*
 * Declares nothing; implementing it only marks a class.
 */
package com.mitevel.mitevel.Activities.Documents;

public interface DocumentsHandler
{
}
