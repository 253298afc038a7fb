/*
 * Handles confirmation of a deletion. It records the deletion as an IncidentVehicleRealized
 * document queued for sending, then removes the vehicle from the fragment's displayed list and
 * broadcasts a locomotive sync. No stored dictionary data is edited here; only the fragment's list
 * changes locally.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.config.User;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicleRealizedDocumentContent;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	final IncidentVehicleFragment fragment;
	final IncidentVehicle iv;
	ConfirmDeleteListener(IncidentVehicleFragment fragment, IncidentVehicle iv) {
		this.fragment = fragment;
		this.iv = iv;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		User user = UserContext.getCurrentUser();	
		
		// The content carries the vehicle id, the user's login, the current time and whether the
		// fragment works on a train car. It is serialized to JSON as the document details.
		IncidentVehicleRealizedDocumentContent ret = new IncidentVehicleRealizedDocumentContent(iv.getId(), user.getLogin(), Calendar.getInstance().getTime(), fragment.traincarMode);
		
		Document doc = new Document();
		doc.setDetailsContent(GsonProvider.getDefaultGson().toJson(ret));
		doc.setId("");
		doc.setNo("");
		doc.setType("IncidentVehicleRealized");
		
		if (user != null) {
			doc.setCreateBy(user.getLogin());
		}
		doc.setCreateDate(Calendar.getInstance().getTime());

		// Queue for sending
		DocumentManager.queueForSend(doc);
		
		// The filtered list keeps every vehicle whose id differs from the deleted one.
		List<IncidentVehicle> newIVList = new ArrayList<IncidentVehicle>();
		for (IncidentVehicle vehicle : fragment.incidentVehicles) {
			if (vehicle.getId() != iv.getId()) {
				newIVList.add(vehicle);
			}
		}
		
		// Passing updateList true makes the filtered list show as is, even when empty. For
		// example, deleting the only vehicle leaves zero rows instead of triggering a reload.
		fragment.showIncidentVehicles(false, newIVList, true);
		
		ToastUtil.showToastSafely(fragment.getString(StringResourceIds.msg_document_saved_for_sending));
		DictionaryRepository.broadcastLocomotiveSync();
	}

}
