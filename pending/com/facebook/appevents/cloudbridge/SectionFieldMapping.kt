/*
 * Pairs a required section with an optional field as immutable value data.
 */
package com.facebook.appevents.cloudbridge

data class SectionFieldMapping(val section: n_2, val field: o_2?)
