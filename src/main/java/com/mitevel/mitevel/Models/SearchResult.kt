/*
 * Empty marker interface that declares no members.
 */
package com.mitevel.mitevel.Models

interface SearchResult
