/*
 * Lists the three platform kinds: Android, IOS and JVM.
 */
package com.mitevel.falcon

enum class OSType {
    Android, IOS, JVM;
}
