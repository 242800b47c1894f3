/*
 * Extends the support SearchView so that any editor action on its query field submits the current
 * query to the registered listener.
 */
package de.elnonix.flex.views.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

public final class SearchBox extends SearchView {

    private SearchView.SearchAutoComplete searchSrcTextView;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
        super.setOnQueryTextListener(listener);

        searchSrcTextView = (SearchView.SearchAutoComplete) findViewById(de.elnonix.flex.R.id.search_src_text);
        // Registered again on each call, replacing the earlier editor listener; returning true
        // consumes every action, even with a null listener.
        searchSrcTextView.setOnEditorActionListener((textView, actionId, event) -> {
            if (listener != null) {
                listener.onQueryTextSubmit(getQuery().toString());
            }
            return true;
        });
    }
}
