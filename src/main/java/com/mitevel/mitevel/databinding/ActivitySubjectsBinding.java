/*
 * Binds activity_subjects and exposes an IconTextView, a LinearLayout, a ListView, an EditText and
 * a RecyclerView under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * searches for the five children by id in declaration order. The binding is built only after all
 * five are found. The first missing one stops the search, and its name is put in a
 * NullPointerException.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class ActivitySubjectsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as IconTextView, so a plain TextView under clear_autocomplete would fail the cast in
     * bind.
     */
    @NonNull
    public final IconTextView clearAutocomplete;

    @NonNull
    public final LinearLayout recentSearches;

    @NonNull
    public final ListView searchesListView;

    @NonNull
    public final EditText subjectInput;

    @NonNull
    public final RecyclerView suggestionsList;

    private ActivitySubjectsBinding(@NonNull LinearLayout rootView,
            @NonNull IconTextView clearAutocomplete, @NonNull LinearLayout recentSearches,
            @NonNull ListView searchesListView, @NonNull EditText subjectInput,
            @NonNull RecyclerView suggestionsList) {
        this.rootView = rootView;
        this.clearAutocomplete = clearAutocomplete;
        this.recentSearches = recentSearches;
        this.searchesListView = searchesListView;
        this.subjectInput = subjectInput;
        this.suggestionsList = suggestionsList;
    }

    /**
     * Returns LinearLayout instead of View, so callers can use the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attachToRoot is false. A non-null parent still gives
        // it layout params, and it is attached below only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_subjects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubjectsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // If clear_autocomplete and suggestions_list are both missing, only clear_autocomplete
            // is named, because the block is left as soon as one lookup returns null.
            id = R.id.clear_autocomplete;
            IconTextView clearAutocomplete = ViewBindings.findChildViewById(rootView, id);
            if (clearAutocomplete == null) {
                break missingId;
            }

            id = R.id.recent_searches;
            LinearLayout recentSearches = ViewBindings.findChildViewById(rootView, id);
            if (recentSearches == null) {
                break missingId;
            }

            id = R.id.searches_list_view;
            ListView searchesListView = ViewBindings.findChildViewById(rootView, id);
            if (searchesListView == null) {
                break missingId;
            }

            id = R.id.subject_input;
            EditText subjectInput = ViewBindings.findChildViewById(rootView, id);
            if (subjectInput == null) {
                break missingId;
            }

            id = R.id.suggestions_list;
            RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsList == null) {
                break missingId;
            }

            // All five views exist here. The root cast throws ClassCastException unless the
            // layout's top element is a LinearLayout.
            return new ActivitySubjectsBinding((LinearLayout) rootView, clearAutocomplete,
                    recentSearches, searchesListView, subjectInput, suggestionsList);
        }
        // Gives "package:id/entry", e.g. "com.mitevel.mitevel:id/subject_input".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
