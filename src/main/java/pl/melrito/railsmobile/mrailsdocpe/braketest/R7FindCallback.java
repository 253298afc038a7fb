/*
 * Callback for the R7 document search, receiving the decoded result array. showResults sorts the
 * hits newest train date first and stores their station ids in the fragment's slkCodes. It then
 * gives the results and the fragment's station collection to resultsAdapter and attaches that
 * adapter to resultsList.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.network.ProgressApiCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.FindR7DocResult;

class R7FindCallback extends ProgressApiCallback<FindR7DocResult[]> {
    final FindR7DocsFragment owner;

    R7FindCallback(FindR7DocsFragment findR7DocsFragment, Class cls, Context context) {
        super(cls, context);
        this.owner = findR7DocsFragment;
    }

    @Override
    public void onResult(FindR7DocResult[] results) {
        showResults(results);
    }

    public void showResults(FindR7DocResult[] results) {
        try {
            // An empty array only shows the not-found toast; resultsAdapter and the list are not
            // touched.
            if (results.length == 0) {
                ToastUtil.showToastSafely(owner.getString(R.string.r7NotFound));
                return;
            }
            // Arrays.asList wraps the array without copying, so sorting the list reorders results
            // in place.
            List list = Arrays.asList(results);
            // newest train date first
            Collections.sort(list, new TrainDateComparator(this));
            // toArray into an array of the same length copies into that array and returns it, so
            // results stays the same sorted array.
            results = (FindR7DocResult[]) list.toArray(results);
            owner.slkCodes = owner.collectStationIds(results);
            owner.resultsAdapter.setResults(results, owner.collectStations());
            owner.resultsList.setAdapter(owner.resultsAdapter);
        } catch (Exception e) {
            // A result with a null train date makes the comparator throw; that failure ends up
            // here as a toast.
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onGenericResponse(GenericResponse<Object> genericResponse) {}

}
