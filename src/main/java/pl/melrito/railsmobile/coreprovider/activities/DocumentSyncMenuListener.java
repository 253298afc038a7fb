/*
 * Opens the document synchronisation screen when the error menu item is clicked. It starts that
 * screen by explicit class name through the application context, which needs
 * FLAG_ACTIVITY_NEW_TASK, and returns false so the click is not marked as consumed.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.content.Intent;
import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.util.AppContext;

class DocumentSyncMenuListener implements MenuItem.OnMenuItemClickListener {

    final BaseMenuActivity baseMenuActivity;

    DocumentSyncMenuListener(BaseMenuActivity baseMenuActivity) {
        this.baseMenuActivity = baseMenuActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item == baseMenuActivity.docErrorItem) {
            Intent intent = new Intent();
            intent.setClassName("pl.melrito.railsmobile",
                    "pl.melrito.railsmobile.activities.DocumentSynchroActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getAppContext().startActivity(intent);
        }
        return false;
    }
}
