/*
 * Network callback for a single-document lookup started from the search fragment. A successful
 * result is cast to Document and passed to onDocumentLoaded. That method either reports not-found,
 * or serialises the document to JSON in the hosting activity's intent and closes the activity with
 * RESULT_OK. A generic server response only shows a toast.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;

import pl.melrito.railsmobile.coreprovider.network.GenericInfoCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;

class DocumentCallback extends GenericInfoCallback {
    final FindR7DocsFragment owner;

    DocumentCallback(FindR7DocsFragment findR7DocsFragment, Class cls) {
        super(cls);
        this.owner = findR7DocsFragment;
    }

    @Override
    public void onResult(Object result) {
        onDocumentLoaded((Document) result);
    }

    @Override
    public void onGenericResponse(GenericResponse genericResponse) {
        ToastUtil.showSingleToast("Fail server");
    }

    public void onDocumentLoaded(Document document) {
        try {
            // A null document means the lookup matched nothing, so the activity stays open and the
            // user can search again.
            if (document == null) {
                ToastUtil.showToastSafely(owner.getString(R.string.r7NotFound));
                return;
            }
            Activity activity = owner.getActivity();
            // The document travels back as JSON under the R7_DOCUMENT extra of the activity's own
            // launching intent, which setResult then hands to the caller.
            activity.getIntent().putExtra("R7_DOCUMENT", GsonProvider.getDefaultGson().toJson(document));
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }
}
