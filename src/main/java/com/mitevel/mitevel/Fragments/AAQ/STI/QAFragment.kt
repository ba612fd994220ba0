/*
 * Declares two file-private string key constants, visible only here.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

private const val QA_ITEM = "qaItem"
private const val LIFECYCLE_STATE = "lifeCycleState"
