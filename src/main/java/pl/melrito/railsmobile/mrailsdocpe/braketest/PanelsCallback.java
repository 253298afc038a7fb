/*
 * Takes the panel search response and puts the panels into the fragment's list, showing the
 * "searching" text while the request is in progress. An empty result shows a toast and leaves the
 * list as it was.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.network.ProgressApiCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;

class PanelsCallback extends ProgressApiCallback<Panel[]> {
    final FindPanelFragment fragment;

    PanelsCallback(FindPanelFragment fragment, Class parsedResponse, Context ctx) {
        super(parsedResponse, ctx);
        this.fragment = fragment;
    }

    @Override
    public void onData(Object data) {
        showPanels((Panel[]) data);
    }

    @Override
    protected String loadingMessage(Context ctx) {
        return ctx.getString(R.string.searching);
    }

    @Override
    public void onGenericResponse(GenericResponse<Object> response) {

    }

    public void showPanels(Panel[] panels) {
        try {
            // An empty array leaves the adapter holding the earlier results.
            if (panels.length == 0) {
                ToastUtil.showToastSafely(fragment.getString(R.string.panelsNotFound));
                return;
            }

            fragment.panelsAdapter.setPanels(panels);
            fragment.panelsList.setAdapter(fragment.panelsAdapter);

        } catch (Exception ex) {
            ToastUtil.showSingleToast(ex.getMessage());
            ex.printStackTrace();
        }
    }

}
