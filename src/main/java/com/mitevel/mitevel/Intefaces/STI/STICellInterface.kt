/*
 * Read-only properties every STI cell exposes, with itemType as an Int code.
 */
package com.mitevel.mitevel.Intefaces.STI

interface STICellInterface {
    val itemId: Long
    val displayText: String
    val timeStamp: String
    val itemType:  Int
}
