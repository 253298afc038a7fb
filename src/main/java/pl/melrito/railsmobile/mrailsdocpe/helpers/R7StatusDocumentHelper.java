/*
 * Records an accept or reject decision on an R7 document. Each method builds an
 * R7ChangeStatusDocument stamped with the current time and the current user's login. It serialises
 * that record to JSON inside a new Document of type R7PECS, queues it for sending, and then sets
 * the source document's status. Status 2 means accepted and 3 means rejected. The two methods
 * differ only in the boolean flag passed to the record and in that target status.
 */
package pl.melrito.railsmobile.mrailsdocpe.helpers;

import java.util.Calendar;
import java.util.Date;

import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7ChangeStatusDocument;

public class R7StatusDocumentHelper {

	public static void saveAcceptedStatus(String docId, String r7ID, Integer reasonId) {
		R7ChangeStatusDocument docDetails = new R7ChangeStatusDocument(r7ID, docId, new Date(System.currentTimeMillis()), UserContext.getCurrentUser().getLogin(), true, reasonId);
		Document doc = new Document();
		doc.setDetailsContent(GsonProvider.getDefaultGson().toJson(docDetails));
		// The outgoing document gets empty id and number strings and status 0 when it is created
		// here.
		doc.setId("");
		doc.setNo("");
		doc.setType("R7PECS");
		doc.setStatus(0);
		doc.setCreateBy(UserContext.getCurrentUser().getLogin());
		doc.setCreateDate(Calendar.getInstance().getTime());

		DocumentManager.queueForSend(doc);
		// The local status change runs only after queueing, so if queueForSend throws, the source
		// document keeps its previous status.
		DocumentManager.updateStatus(docId, 2);
	}

	public static void saveRejectedStatus(String docId, String r7ID, Integer reasonId) {

		R7ChangeStatusDocument docDetails = new R7ChangeStatusDocument(r7ID, docId, new Date(System.currentTimeMillis()), UserContext.getCurrentUser().getLogin(), false, reasonId);
		Document doc = new Document();
		doc.setDetailsContent(GsonProvider.getDefaultGson().toJson(docDetails));
		doc.setId("");
		doc.setNo("");
		doc.setType("R7PECS");
		doc.setStatus(0);
		doc.setCreateBy(UserContext.getCurrentUser().getLogin());
		doc.setCreateDate(Calendar.getInstance().getTime());

		DocumentManager.queueForSend(doc);
		// Same order as in saveAcceptedStatus, but it passes false in the record and sets status
		// 3.
		DocumentManager.updateStatus(docId, 3);
	}

}
