/*
 * Shows the offer terms under a toolbar with an up arrow, inserting one of two offer dates into
 * the terms string. The date is picked once in onCreate by comparing the current instant with a
 * fixed Chicago-time cutoff, so it won't change while the screen stays open.
 */
package com.mitevel.mitevel.Activities.Payments

import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ActivityOfferTermsBinding
import android.os.Bundle
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OfferTermsActivity : TransitionActivity(0) {

    private var binding: ActivityOfferTermsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenName = "Offer Terms Screen"
        binding = ActivityOfferTermsBinding.inflate(layoutInflater)
        with(binding) {
            this?.let {
                setContentView(it.root)
            }
        }

        setSupportActionBar(binding!!.toolbarGeneric.standardToolbar)
        title = getString(R.string.offer_terms_toolbar_title)

        (supportActionBar)?.setDisplayHomeAsUpEnabled(true)

        val displayString: String = getString(R.string.offer_terms_termify_begins)

        // Determine pricing date to display: Sept 4 until the end of that day (Chicago time), Sept 10 afterwards
        var offerDate = "Sept 10, 2023"
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("America/Chicago")
        val endDateString = "2023-09-04 23:59:00"
        // If parsing fails, offerDate keeps its later default.
        try {
            val endDate: Date = dateFormat.parse(endDateString)
            // Date compares instants, so the Calendar's zone has no effect here; only the zone set
            // on dateFormat does. A clock exactly at the cutoff is not after it and keeps the
            // earlier date, while one second later shows the later one.
            if (!Calendar.getInstance(TimeZone.getTimeZone("America/Chicago")).time.after(endDate)) {
                offerDate = "Sept 4, 2023"
            }
        } catch (e: ParseException) {

        }

        binding!!.offerTerms.text = String.format(
            displayString,
            offerDate
        )
    }
}
