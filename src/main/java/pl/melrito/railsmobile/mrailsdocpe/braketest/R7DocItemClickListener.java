/*
 * When a result row is tapped, takes the FindR7DocResult at that position from the list's adapter
 * and passes its id to showDocument, which loads that document.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.widget.AdapterView;

import pl.melrito.railsmobile.mrailsdocpe.dto.FindR7DocResult;

class R7DocItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FindR7DocsFragment fragment;

    R7DocItemClickListener(FindR7DocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        FindR7DocResult result = (FindR7DocResult)adapterView.getItemAtPosition(index);
        fragment.showDocument(result.getId());
    }
}
