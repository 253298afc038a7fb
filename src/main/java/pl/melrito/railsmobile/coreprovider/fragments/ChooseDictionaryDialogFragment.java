/*
 * Shows a searchable list of dictionary items and reports the user's choice to an
 * ItemSelectionListener. onCreateDialog builds the AlertDialog with a search field, progress bar,
 * list and buttons. onStart loads items through SearchTask and puts View listeners on the buttons.
 * Separate listener classes store the selection in package-private fields (selectedItem,
 * selectedId, selectedName, selectedCode) and decide when to report it. In single-select mode a
 * row tap or the positive button reports the choice; in multi-select mode row taps only select,
 * and the add and add-next buttons report. The adapter, listener, indexes, mode and label must be
 * set before the dialog is created.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

public class ChooseDictionaryDialogFragment<T> extends android.support.v4.app.DialogFragment {

	ItemSelectionListener dictionaryListener;
	TextRowAdapter<T> adapter;
	ListView dictionaryList;
	EditText searchInput;
	ProgressBar progressBar;
	private FloatingActionButton findButton;
	/**
	 * Filled from the adapter's id, title and subtitle texts by DictionaryItemClickListener. A
	 * later tap on a null row leaves them unchanged.
	 */
	String selectedId;
	String selectedName;
	String selectedCode;
	T selectedItem;
	/**
	 * primaryIndex is reported on a single-mode row tap and by both multi-select buttons;
	 * secondaryIndex is reported only by the single-mode positive button.
	 */
	int primaryIndex;
	int secondaryIndex;
	boolean multiSelect;
	/**
	 * When true, the confirm buttons accept a press with nothing selected. configure() always
	 * turns it on, while configureOptions lets the caller choose.
	 */
	boolean allowEmpty = false;
	private String buttonLabel;
	private int inputType = InputType.TYPE_CLASS_TEXT;
	public boolean autoLoad = false;

	public ChooseDictionaryDialogFragment() {
		autoLoad = true;
	}

	public void setDictionaryListener(ItemSelectionListener listener) {
		this.dictionaryListener = listener;
	}

	public void setAdapter(TextRowAdapter<T> adapter) {
		this.adapter = adapter;
	}

	public void setPrimaryIndex(int index) {
		this.primaryIndex = index;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public void configure(String buttonLabel, int secondaryIndex) {
		configureOptions(buttonLabel, secondaryIndex, true);
	}

	public void configureOptions(String buttonLabel, int secondaryIndex, boolean allowEmpty) {
		this.buttonLabel = buttonLabel;
		this.secondaryIndex = secondaryIndex;
		this.allowEmpty = allowEmpty;
	}

	public T getSelectedItem() {
		return selectedItem;
	}

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A listener already set through setDictionaryListener wins. Otherwise the host
			// activity must implement ItemSelectionListener, or attaching fails with a
			// ClassCastException.
			if (dictionaryListener == null) {
				dictionaryListener = (ItemSelectionListener) activity;
			}
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ChooseDictionaryDialogListener");
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override public void onStart() {
		super.onStart();
		// reload the list when the dialog starts
		if (loadItems()) {
			// The adapter is refreshed and reattached only after a successful search; a failed
			// search leaves the previous rows on screen.
			adapter.notifyDataSetChanged();
			dictionaryList.setAdapter(adapter);
		}
		// the buttons get their own click listeners, which close the dialog only after a valid selection
		android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) getDialog();
		// DialogFragment shows its dialog in super.onStart, and AlertDialog buttons exist only
		// once the dialog is shown, so they are fetched here rather than in onCreateDialog.
		if (d != null) {
			Button addItemButton = d.getButton(DialogInterface.BUTTON_POSITIVE);
			Button addItemNextButton = d.getButton(DialogInterface.BUTTON_NEGATIVE);
			// A View listener on an AlertDialog button replaces the dialog's own handler, so the
			// press no longer dismisses automatically. In single mode only the positive button
			// exists, so only it gets a listener.
			if (multiSelect) {
				addItemNextButton.setOnClickListener(new SelectItemClickListener(this, d));
				addItemButton.setOnClickListener(new ConfirmSelectClickListener(this, d));
			} else {
				addItemButton.setOnClickListener(new SelectSingleClickListener(this, d));
			}
		}
	}

	/**
	 * Reads multiSelect, buttonLabel, adapter and inputType, so their setters must run before the
	 * dialog is created.
	 */
	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogLayout = inflater.inflate(LayoutIds.fragment_dialog_choose_dictionary, null);
		searchInput = (EditText) dialogLayout.findViewById(ViewIds.input_find);
		searchInput.setInputType(inputType);
		// reload the data as the user types
		if (ConfigHelper.getConfig().checkResources("SearchWithoutClick")){
			searchInput.addTextChangedListener(new SearchTextWatcher(this));
		}
		Button btnClear = (Button) dialogLayout.findViewById(ViewIds.input_find_clear);
		btnClear.setOnClickListener(new ClearSearchClickListener(this));
		progressBar = (ProgressBar) dialogLayout.findViewById(ViewIds.find_progress_bar);
		dictionaryList = (ListView) dialogLayout.findViewById(ViewIds.dictionary_list);
		dictionaryList.setAdapter(adapter);
		dictionaryList.setOnItemClickListener(new DictionaryItemClickListener(this));
		// hide keyboard after touch on the list
		dictionaryList.setOnTouchListener(new HideKeyboardTouchListener(this));

		findButton = (FloatingActionButton) dialogLayout.findViewById(ViewIds.btn_find);
		findButton.setOnClickListener(new RefreshOnClickListener(this));
		android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
		dialogBuilder.setView(dialogLayout)
				.setNeutralButton(StringResourceIds.btn_cancel, new CancelDialogListener(this));
		if (multiSelect) {
			dialogBuilder.setCancelable(true)
					.setNegativeButton(StringResourceIds.btn_add_next, new AddNextClickListener(this))
					.setPositiveButton(StringResourceIds.btn_add, new AddItemClickListener(this));
		} else {
			dialogBuilder.setCancelable(true)
					.setPositiveButton(buttonLabel, new DismissClickListener(this));
		}

		Dialog dialog = dialogBuilder.create();
		// ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the search field and
		// list stay visible.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		return dialog;
	}

	/**
	 * Runs SearchTask with the current search text and waits on get(), so the calling thread
	 * blocks until the search ends. Any exception, including one thrown inside the task, is shown
	 * as a toast and gives false. It needs searchInput, so it works only after onCreateDialog.
	 */
	final boolean loadItems() {
		boolean result = false;
		try {
			result = new SearchTask(this, getActivity()).execute(new String[]{searchInput.getText().toString()}).get();
		} catch (Exception e) {
			ToastUtil.showToastSafely(e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Takes effect only when called before onCreateDialog, which applies it to the search field.
	 */
	public void setInputType(int inputType){
		this.inputType = inputType;
	}
}
