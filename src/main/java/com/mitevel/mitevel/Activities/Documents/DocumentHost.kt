package com.mitevel.mitevel.Activities.Documents

/**
 * Marks the activity that hosts a document's preview and details tabs.
 */
interface DocumentHost
