/*
 * Defines the path substring that clearImageFiles uses to pick attachment files.
 */
@file:JvmName("FileLocalDataSourceImpKt")

package com.mitevel.mitevel.DataSource.Local

const val attachmentPrefix = "qa_attachment"
