/*
 * Callback that puts a progress dialog on its Context for the length of a call. onStart creates
 * the dialog and keeps it in a field; onFinish dismisses that same dialog. onStart must therefore
 * run before onFinish on the same instance, and the Context must be able to show a dialog.
 */
package pl.melrito.railsmobile.coreprovider.network;

import android.app.ProgressDialog;
import android.content.Context;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;

/**
 * A callback that shows a progress dialog on its screen while the call is under way.
 */
public abstract class ProgressApiCallback<T> extends GenericInfoCallback<T> {

    private final Context context;
    private ProgressDialog progressDialog;

    public ProgressApiCallback(Class responseClass, Context context) {
        super(responseClass);
        this.context = context;
    }

    /**
     * The text of the progress dialog.
     */
    protected String loadingMessage(Context context) {
        return context.getString(StringResourceIds.msg_please_wait);
    }

    @Override
    public void onStart() {
        // No title, and true makes the dialog indeterminate, since the call reports no progress.
        progressDialog = ProgressDialog.show(context, null, loadingMessage(context), true);
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
    }
}
