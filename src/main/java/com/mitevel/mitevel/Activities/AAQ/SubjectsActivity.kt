/*
 * Lets the user pick a subject from their saved recent searches or from autocomplete suggestions
 * fetched as they type, and returns the pick to the calling activity as a result. Each text change
 * stores the query and issues a fetch. Results arrive through EventBus in onEvent, which refills
 * the list shared with SubjectsAdapter and reapplies the query for highlighting. Both kinds of tap
 * end in returnWithSubject, which records the choice as a recent search, sets RESULT_OK with the
 * name and id extras, and finishes. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.mitevel.mitevel.Activities.AAQ

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Callbacks.Autocomplete.AutocompleteCallback
import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion
import com.mitevel.mitevel.API.Models.Autocomplete.SubjectSuggestion
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.SingleCallClient
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Adapters.QA.OnItemClickListener
import com.mitevel.mitevel.Adapters.QA.SubjectsAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.Events.AutocompleteResultsEvent
import com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO
import com.mitevel.mitevel.R
import com.joanzapata.iconify.widget.IconTextView
import de.greenrobot.event.EventBus

class SubjectsActivity : TransitionActivity(0), OnItemClickListener {

    /**
     * Shared by reference with adapter, so onEvent changes its contents in place rather than
     * reassigning it; a new list would leave the adapter showing the old one.
     */
    var  suggestions : MutableList<AutocompleteSuggestion> = mutableListOf()
    /**
     * Latest typed text, kept so onEvent can hand it to the adapter for highlighting.
     */
    var query = ""
    var adapter = SubjectsAdapter(suggestions, this)

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subjects)
        screenName = "Subject Selection"

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<Toolbar>(R.id.toolbar).let{ toolbar ->
            setSupportActionBar(toolbar)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Needed for onEvent to receive AutocompleteResultsEvent; the registration lasts until
        // onDestroy.
        EventBus.getDefault().register(this)

        val linearLayoutManager = LinearLayoutManager(applicationContext)
        findViewById<RecyclerView>(R.id.suggestions_list).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.suggestions_list).itemAnimator = DefaultItemAnimator()

        findViewById<RecyclerView>(R.id.suggestions_list).adapter = adapter
        val currentUser = CurrentUser.get()
        val recentSearches = currentUser.recentSubjectSearches
        // With no recent searches, the section keeps whatever visibility the layout gives it, and
        // its list gets no adapter.
        if(recentSearches.isNotEmpty()) {
            val searchTerms = mutableListOf<String>()
            recentSearches.forEach{ssdo: SubjectSuggestionDO ->
                searchTerms.add(ssdo.subjectName)
            }
            findViewById<LinearLayout>(R.id.recent_searches).visibility = View.VISIBLE
            findViewById<ListView>(R.id.searches_list_view).adapter = ArrayAdapter<String>(this, R.layout.list_item_text, searchTerms)
        }
        // Set even when there are no recent searches. position maps straight into recentSearches
        // because searchTerms was filled from it in the same order.
        findViewById<ListView>(R.id.searches_list_view).setOnItemClickListener{_, _, position, _ ->
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Subject Selected - QA")
            returnWithSubject(recentSearches[position].subjectName, recentSearches[position].subjectId)
        }

        // One client is created per screen and reused for every keystroke's call.
        val client = SingleCallClient<List<SubjectSuggestion>>()
        findViewById<EditText>(R.id.subject_input).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Stored before the fetch so the query is current when results reach onEvent.
                query = s.toString()
                val callback = AutocompleteCallback<SubjectSuggestion>()
                val call = RestClient.get().autocompleteService.fetchQASubjectSuggestions(s.toString())
                client.executeCall(call, callback)
                // The clear button shows only while the field has text.
                if(s.isNotEmpty()) findViewById<IconTextView>(R.id.clear_autocomplete).visibility = View.VISIBLE else findViewById<IconTextView>(R.id.clear_autocomplete).visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<EditText>(R.id.subject_input).requestFocus()

        findViewById<IconTextView>(R.id.clear_autocomplete).setOnClickListener{
            // Clearing fires afterTextChanged, which hides this button and issues a fetch for the
            // empty query.
            findViewById<EditText>(R.id.subject_input).text.clear()
        }

    }


    override fun onItemClicked(suggestion: AutocompleteSuggestion) {
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Subject Selected - QA")
        returnWithSubject(suggestion.text, suggestion.id)
    }

    /**
     * Records the pick through saveSubjectSearch, then returns it to the caller under SUBJECT_NAME
     * and SUBJECT_ID.
     */
    fun returnWithSubject(subjectName: String, subjectId: Long){
        val intent = Intent()
        val currentUser = CurrentUser.get()
        currentUser.saveSubjectSearch(subjectName, subjectId)
        intent.putExtra(SUBJECT_NAME, subjectName)
        intent.putExtra(SUBJECT_ID, subjectId)
        setResult(Activity.RESULT_OK, intent)
        finish()
        // Called after finish so the activity closes with no exit animation.
        overridePendingTransition(0,0)
    }


    /**
     * EventBus calls this method by its onEvent name. The query is set before notifyDataSetChanged
     * so every rebound row bolds the latest text.
     */
    fun onEvent(event: AutocompleteResultsEvent){
        suggestions.clear()
        suggestions.addAll(event.results)
        adapter.setQuery(query)
        findViewById<RecyclerView>(R.id.suggestions_list).adapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Extra keys the caller reads from the result intent.
     */
    companion object{
        const val SUBJECT_ID: String = "subjectId"
        const val SUBJECT_NAME: String = "subjectName"
    }
}
