/*
 * Confirm button handler on the document list that saves the accepted status for one document,
 * then reloads the list and shows a run-begin toast.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.DialogInterface;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.helpers.R7StatusDocumentHelper;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

class RunBeginConfirmListener implements DialogInterface.OnClickListener {

	final R7ListActivity activity;
	final Document document;
	final R7Document r7Document;

	RunBeginConfirmListener(R7ListActivity activity, Document document, R7Document r7Document) {
		this.activity = activity;
		this.document = document;
		this.r7Document = r7Document;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The document supplies its local and remote ids, and the parsed R7 details supply the
		// planner task id.
		R7StatusDocumentHelper.saveAcceptedStatus(document.getLocalId(), document.getId(), r7Document.getPlanerTaskId());

		// The reload comes after the save, so the refreshed list reflects the new status.
		activity.loadDocuments();

		ToastUtil.showToastSafely(activity.getString(R.string.r7_listActivity_msg_runBegin));
	}
}
