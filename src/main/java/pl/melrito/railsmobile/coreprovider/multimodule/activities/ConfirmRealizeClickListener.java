/*
 * When the user confirms in a dialog, marks the selected incident vehicle as realized. It builds a
 * document whose details are the JSON of the vehicle id, the current user's login and the current
 * time, then queues it for sending. It then removes the vehicle from the displayed list, refreshes
 * the list, shows a toast and broadcasts a locomotive sync. The list activity must set
 * selectedVehicle before this runs, and the listener clears it at the end.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.DialogInterface;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.config.User;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicleRealizedDocumentContent;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class ConfirmRealizeClickListener implements DialogInterface.OnClickListener {
    final IncidentVehicleListActivity activity;

    ConfirmRealizeClickListener(IncidentVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If no user is logged in, the login fields are left null instead of failing.
        final User user = UserContext.getCurrentUser();
        IncidentVehicleRealizedDocumentContent content = new IncidentVehicleRealizedDocumentContent(
                activity.selectedVehicle.getId(), user != null ? user.getLogin() : null, Calendar.getInstance().getTime());
        Document document = new Document();
        document.setDetailsContent(GsonProvider.getDefaultGson().toJson(content));
        document.setId("");
        document.setNo("");
        document.setType("IncidentVehicleRealized");
        if (user != null) {
            document.setCreateBy(user.getLogin());
        }
        document.setCreateDate(Calendar.getInstance().getTime());

        DocumentManager.queueForSend(document);

        // Vehicles are matched by id, not by reference. Removing inside the for-each is allowed
        // only because the loop breaks right after the first match.
        for (IncidentVehicle incidentVehicle : activity.displayedVehicles) {
            if (incidentVehicle.getId() == activity.selectedVehicle.getId()) {
                activity.displayedVehicles.remove(incidentVehicle);
                break;
            }
        }

        activity.refreshList(true);
        ToastUtil.showToastSafely(activity.getString(StringResourceIds.msg_document_saved_for_sending));

        DictionaryRepository.broadcastLocomotiveSync();
        activity.selectedVehicle = null;
    }
}
