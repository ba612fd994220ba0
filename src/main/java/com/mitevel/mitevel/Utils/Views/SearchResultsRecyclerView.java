/*
 * Extends RecyclerView so that one registered listener hears about every scroll: the constructors
 * pass straight to the parent, setInterface stores the listener, and onScrolled runs the parent's
 * handling before the callback.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.Intefaces.RecyclerViewScrollingListener;

/**
 * custom recycler view that gives a callback for scroll events
 */
public class SearchResultsRecyclerView extends RecyclerView {

    /**
     * Null until setInterface is called; a later call replaces it, and passing null stops the
     * callbacks.
     */
    private RecyclerViewScrollingListener listener;

    private static final String LOG_TAG = "RECYCLER_VIEW";

    public SearchResultsRecyclerView(Context context) {
        super(context);
    }

    public SearchResultsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setInterface(RecyclerViewScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (this.listener != null) {
            this.listener.recyclerViewScrolled();
        }
    }
}
