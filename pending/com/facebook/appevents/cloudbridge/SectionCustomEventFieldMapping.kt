/*
 * Pairs an optional section with a required field as immutable value data.
 */
package com.facebook.appevents.cloudbridge

data class SectionCustomEventFieldMapping(val section: n_2?, val field: l_2)
