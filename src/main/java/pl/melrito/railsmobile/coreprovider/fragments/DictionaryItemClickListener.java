/*
 * Stores the tapped row in the fragment's selection fields, using the adapter's id, title and
 * subtitle texts for that item.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;
import android.widget.AdapterView;

import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class DictionaryItemClickListener implements AdapterView.OnItemClickListener {

	final ChooseDictionaryDialogFragment dialog;

	DictionaryItemClickListener(ChooseDictionaryDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = dialog.adapter.getItem(position);
		// A null row leaves the earlier selection in place and shows only a toast.
		if (item != null) {
			dialog.selectedItem = item;
			dialog.selectedId = dialog.adapter.idText(item);
			dialog.selectedName = dialog.adapter.titleText(item);
			dialog.selectedCode = dialog.adapter.subtitleText(item);
			// In single-select mode a tap is final: it is reported with primaryIndex and flag
			// false, and the dialog closes. In multi-select mode it only sets the selection for
			// the buttons.
			if (!dialog.multiSelect) {
				dialog.dictionaryListener.onItemSelected(dialog, dialog.primaryIndex, false);
				dialog.getDialog().dismiss();
			}
		} else {
			ToastUtil.showToastSafely("");
		}
	}

}
