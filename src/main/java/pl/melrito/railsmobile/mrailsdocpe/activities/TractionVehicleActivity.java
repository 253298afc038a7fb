/*
 * Form for adding, editing or previewing one traction vehicle of a document. initContent reads the
 * intent extras: the vehicles already listed, preset stations, an optional vehicle to edit and a
 * mode. It then binds the inputs and click listeners, and either fills the form from the given
 * vehicle or opens the locomotive picker. Dictionary dialogs for locomotives, stations and workers
 * each get a numeric index, which onItemSelected uses to choose the fields and hidden ids to fill.
 * validateAndFill checks the required inputs, shows errors on their layouts and copies the values
 * and ids into an R7Locomotive, returning false if any check failed.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.LocomotiveDictionaryAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.StationAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.WorkerAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

public class TractionVehicleActivity extends BaseActivity implements ItemSelectionListener {

	/**
	 * Package-private, unlike the other inputs. validateAndFill writes its text as the vehicle
	 * number with no check, and onItemSelected switches its focusability and click listener
	 * depending on the picker result.
	 */
	EditText findVehicle;
	private EditText lengthInput;
	private EditText weightInput;
	private EditText brakeWeightInput;
	private EditText seriesInput;
	private EditText ownerInput;
	private EditText axisQtyInput;
	private EditText fromStationInput;
	private EditText toStationInput;
	private EditText locDriverInput;
	private EditText auditorInput;
	private EditText commentsInput;

	private TextInputLayout lengthLayout;
	private TextInputLayout weightLayout;
	private TextInputLayout brakeWeightLayout;
	private TextInputLayout seriesLayout;
	private TextInputLayout ownerLayout;
	private TextInputLayout axisQtyLayout;
	private TextInputLayout fromStationLayout;
	private TextInputLayout toStationLayout;
	private TextInputLayout locDriverLayout;
	private TextInputLayout auditorLayout;
	private TextInputLayout commentsLayout;
	private TextInputLayout vehiclesLayout;

	/**
	 * Hidden codes behind the displayed names. Station ids are SLK codes from the picker or the
	 * intent. Driver and auditor ids come from the worker picker, and the driver id can also
	 * default to the current user's login.
	 */
	private String fromStationId;
	private String toStationId;
	private String locDriverId;
	private String auditorId;

	private Panel panel; //TODO remove unused
	private EditMode mode;

	/**
	 * Vehicles already in the document, taken from the TRACTION_VEHICLES extra. They are used only
	 * to reject a picked locomotive whose number is already listed.
	 */
	private ArrayList<R7Locomotive> tractionVehicles;

	/**
	 * Set when an existing vehicle arrives in the TRACTION_VEHICLE extra; it stops initContent
	 * from opening the locomotive picker.
	 */
	Boolean existing = false;

	/**
	 * Opens a single-select locomotive dictionary. A pick comes back to onItemSelected as 645, and
	 * the 670 given to configure matches the branch that clears the form.
	 */
	final void showNewVehicleFragment() {
		ChooseDictionaryDialogFragment dialog = new ChooseDictionaryDialogFragment<Locomotive>();
		dialog.setAdapter(new LocomotiveDictionaryAdapter(this));
		dialog.setMultiSelect(false);
		dialog.configure(getString(R.string.new_traction_vehicle), 670);
		dialog.setPrimaryIndex(645);
		dialog.show(getSupportFragmentManager(), getString(R.string.title_traction_vehicle));
	}

	/**
	 * The primary index tells onItemSelected which field the chosen station fills: 650 for the
	 * from-station, 655 for the to-station.
	 */
	void showStationFinder(StationSide stationSide) {
		ChooseDictionaryDialogFragment dialog = new ChooseDictionaryDialogFragment<Station>();
		dialog.setAdapter(new StationAdapter(this));
		dialog.setMultiSelect(false);
		switch (stationSide) {
			case FromStation:
				dialog.setPrimaryIndex(650);
				break;
			case ToStation:
				dialog.setPrimaryIndex(655);
				break;
		}
		dialog.show(getSupportFragmentManager(), getString(R.string.title_traction_vehicle));
	}

	/**
	 * Worker picker filtered by role through WorkerAdapter. Index 660 routes the pick to the
	 * driver field and 665 to the auditor field.
	 */
	void showWorkerFinder(UserRole role) {
		ChooseDictionaryDialogFragment dialog = new ChooseDictionaryDialogFragment<Worker>();
		dialog.setAdapter(new WorkerAdapter(this, role));
		dialog.setMultiSelect(false);
		switch (role) {
			case LocomotiveDriver:
				dialog.setPrimaryIndex(660);
				break;
			case Auditor:
				dialog.setPrimaryIndex(665);
				break;
		}
		dialog.show(getSupportFragmentManager(), getString(R.string.title_traction_vehicle));
	}

	/**
	 * Copies a saved record into the inputs and restores the hidden station, driver and auditor
	 * ids, so a later validateAndFill writes those ids back unchanged.
	 */
	private void fillForm(R7Locomotive item) {
		findVehicle.setText(item.getNo());
		// A null number shows as empty text rather than "null", because the ternary falls back to
		// "". A length of 18.5 shows "18.5", and null shows nothing.
		lengthInput.setText(String.valueOf(item.getLength() != null ? item.getLength() : ""));
		weightInput.setText(String.valueOf(item.getWeight() != null ? item.getWeight() : ""));
		brakeWeightInput.setText(String.valueOf(item.getBrakeWeight() != null ? item.getBrakeWeight() : ""));
		seriesInput.setText(item.getSeries());
		axisQtyInput.setText(String.valueOf(item.getAxisQty() != null ? item.getAxisQty() : ""));
		fromStationInput.setText(item.getFromStationName());
		fromStationId = item.getFromStationId();
		toStationInput.setText(item.getToStationName());
		toStationId = item.getToStationId();
		ownerInput.setText(item.getOwnerId());
		locDriverInput.setText(item.getLocDriverName());
		locDriverId = item.getLocDriverId();
		auditorInput.setText(item.getAuditorName());
		auditorId = item.getAuditorId();
		commentsInput.setText(item.getComments());
	}

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_traction_vehicle);
		showTitle(getString(R.string.r7_addTractionVehicle));
		ViewUtils.prepareActivity(this);
		String panelJson = getIntent().getStringExtra("PANEL");
		if (panelJson != null && !panelJson.isEmpty()) {
			Type panelTypeToken = new PanelTypeToken(this).getType();
			panel = GsonProvider.getDefaultGson().fromJson(panelJson, panelTypeToken);
		} else
			panel = null;

		// A missing or empty TRACTION_VEHICLES extra gives an empty list, so the duplicate check
		// in onItemSelected loops zero times instead of reading null.
		String tractionVehiclesJson = getIntent().getStringExtra("TRACTION_VEHICLES");
		if (tractionVehiclesJson != null && !tractionVehiclesJson.isEmpty()) {
			Type tractionVehiclesTypeToken = new LocomotiveListTypeToken3(this).getType();
			tractionVehicles = GsonProvider.getDefaultGson().fromJson(tractionVehiclesJson, tractionVehiclesTypeToken);
		} else
			tractionVehicles = new ArrayList<R7Locomotive>();

		// Stations preset from the intent. The names go into the inputs below, and the ids are
		// what validateAndFill stores beside them.
		fromStationId = getIntent().getStringExtra("fromStationId");
		String fromStationName = getIntent().getStringExtra("fromStationName");
		toStationId = getIntent().getStringExtra("toStationId");
		String toStationName = getIntent().getStringExtra("toStationName");

		vehiclesLayout = (TextInputLayout) findViewById(R.id.input_layout_vehicles);

		lengthLayout = (TextInputLayout) findViewById(R.id.input_layout_length);
		weightLayout = (TextInputLayout) findViewById(R.id.input_layout_weight);
		brakeWeightLayout = (TextInputLayout) findViewById(R.id.input_layout_brake_weight);
		seriesLayout = (TextInputLayout) findViewById(R.id.input_layout_series);
		ownerLayout = (TextInputLayout) findViewById(R.id.input_layout_owner);
		axisQtyLayout = (TextInputLayout) findViewById(R.id.input_layout_axis_qty);
		fromStationLayout = (TextInputLayout) findViewById(R.id.input_layout_from_station);
		toStationLayout = (TextInputLayout) findViewById(R.id.input_layout_to_station);
		locDriverLayout = (TextInputLayout) findViewById(R.id.input_layout_locomotiveDriver);
		auditorLayout = (TextInputLayout) findViewById(R.id.input_layout_auditor);
		commentsLayout = (TextInputLayout) findViewById(R.id.input_layout_comments);

		findVehicle = (EditText) findViewById(R.id.input_find_vehicle);
		// This click listener stays until the 670 branch of onItemSelected removes it so the
		// number can be typed.
		findVehicle.setOnClickListener(new TractionVehicleNumberFieldListener(this));
		lengthInput = (EditText) findViewById(R.id.input_length);
		weightInput = (EditText) findViewById(R.id.input_weight);
		brakeWeightInput = (EditText) findViewById(R.id.input_brake_weight);
		seriesInput = (EditText) findViewById(R.id.input_series);
		ownerInput = (EditText) findViewById(R.id.input_owner);
		axisQtyInput = (EditText) findViewById(R.id.input_axis_qty);

		fromStationInput = (EditText) findViewById(R.id.input_find_from_station);
		fromStationInput.setText(fromStationName);
		fromStationInput.setOnClickListener(new TractionVehicleFromStationListener(this));

		toStationInput = (EditText) findViewById(R.id.input_find_to_station);
		toStationInput.setText(toStationName);
		toStationInput.setOnClickListener(new TractionVehicleToStationListener(this));

		locDriverInput = (EditText) findViewById(R.id.input_find_locomotiveDriver);
		// The driver defaults to the logged-in user, with the login as id and the full name as
		// text. A worker picked later replaces the id with that worker's id.
		locDriverId = UserContext.getCurrentUser().getLogin();
		locDriverInput.setText(UserContext.getCurrentUser().getFullName());
		locDriverInput.setOnClickListener(new TractionVehicleDriverRoleListener(this));

		auditorInput = (EditText) findViewById(R.id.input_find_auditor);
		auditorInput.setOnClickListener(new TractionVehicleAuditorRoleListener(this));

		commentsInput = (EditText) findViewById(R.id.input_comments);

		// These buttons are final locals, not fields, so the preview branch below is the only
		// place that can hide them.
		final FloatingActionButton findVehicleButton = (FloatingActionButton) findViewById(R.id.btn_find_vehicle);
		findVehicleButton.setOnClickListener(new TractionVehicleFindButtonListener(this));
		final FloatingActionButton btnFindFromStation = (FloatingActionButton) findViewById(R.id.btn_find_from_station);
		btnFindFromStation.setOnClickListener(new TractionVehicleFromStationButtonListener(this));
		final FloatingActionButton btnFindToStation = (FloatingActionButton) findViewById(R.id.btn_find_to_station);
		btnFindToStation.setOnClickListener(new ToStationClickListener(this));
		final FloatingActionButton btnFindLocomotiveDriver = (FloatingActionButton) findViewById(R.id.btn_find_locomotiveDriver);
		btnFindLocomotiveDriver.setOnClickListener(new LocomotiveDriverClickListener(this));
		final FloatingActionButton btnFindAuditor = (FloatingActionButton) findViewById(R.id.btn_find_auditor);
		btnFindAuditor.setOnClickListener(new AuditorClickListener(this));
		final AppCompatButton btnAddTrainCar = (AppCompatButton) findViewById(R.id.btn_add_train_car);
		btnAddTrainCar.setOnClickListener(new TractionVehicleOkListener(this));
		final AppCompatButton btnCancel = (AppCompatButton) findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new TractionVehicleCancelListener(this));

		String tractionVehicleJson = getIntent().getStringExtra("TRACTION_VEHICLE");
		// An existing vehicle hides the find button and fills the form. It then runs
		// validateAndFill on the same object, so missing fields show their errors at once and the
		// parsed values are written back into it.
		if (!TextUtils.isEmpty(tractionVehicleJson)) {
			Type tractionVehicleTypeToken = new LocomotiveTypeToken(this).getType();
			R7Locomotive locomotive = GsonProvider.getDefaultGson().fromJson(tractionVehicleJson, tractionVehicleTypeToken);
			findVehicleButton.setVisibility(View.GONE);
			existing = true;
			fillForm(locomotive);
			validateAndFill(locomotive);
		}

		// A new vehicle starts with the locomotive picker already open.
		if (!existing) {
			showNewVehicleFragment();
		}

		// Preview makes every input read-only and hides the add and find buttons, leaving cancel
		// visible. It runs after the picker may already have been opened for a new vehicle.
		mode = (EditMode) getIntent().getSerializableExtra("MODE");
		if (mode != null && mode == EditMode.Preview) {
			ViewUtils.makeReadOnly(findVehicle);
			ViewUtils.makeReadOnly(lengthInput);
			ViewUtils.makeReadOnly(weightInput);
			ViewUtils.makeReadOnly(brakeWeightInput);
			ViewUtils.makeReadOnly(seriesInput);
			ViewUtils.makeReadOnly(ownerInput);
			ViewUtils.makeReadOnly(axisQtyInput);
			ViewUtils.makeReadOnly(fromStationInput);
			ViewUtils.makeReadOnly(toStationInput);
			ViewUtils.makeReadOnly(locDriverInput);
			ViewUtils.makeReadOnly(auditorInput);
			ViewUtils.makeReadOnly(commentsInput);
			btnAddTrainCar.setVisibility(View.GONE);
			btnFindAuditor.setVisibility(View.GONE);
			btnFindFromStation.setVisibility(View.GONE);
			btnFindLocomotiveDriver.setVisibility(View.GONE);
			btnFindToStation.setVisibility(View.GONE);
			findVehicleButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Checks each required field on its own, so all errors show together, and writes each valid
	 * field into the passed object. A false result can therefore leave the object partly updated.
	 * The number is copied with no check.
	 */
	boolean validateAndFill(R7Locomotive tractionVehicle) {
		boolean result = true;

		tractionVehicle.setNo(findVehicle.getText().toString());

		if (lengthInput.getText() == null || TextUtils.isEmpty(lengthInput.getText())) {
			lengthLayout.setError(getString(R.string.lenghtIsRequired));
			result = false;
		} else {
			// Text such as "0" or "-2" gets the greater-than-zero error, while "12.5" is stored as
			// 12.5. Non-numeric text makes parseDouble throw NumberFormatException, which is not
			// caught here.
			Double length = Double.parseDouble(lengthInput.getText().toString());
			if (length > 0) {
				tractionVehicle.setLength(length);
				lengthLayout.setErrorEnabled(false);
			} else {
				lengthLayout.setError(getString(R.string.lengthShouldBeGreaterThenZero));
				result = false;
			}
		}

		if (weightInput.getText() == null || TextUtils.isEmpty(weightInput.getText())) {
			weightLayout.setError(getString(R.string.weightIsRequired));
			result = false;
		} else {
			// The same rule as length: it must be present and greater than zero, and it parses
			// with parseDouble.
			Double weight = Double.parseDouble(weightInput.getText().toString());
			if (weight > 0) {
				tractionVehicle.setWeight(weight);
				weightLayout.setErrorEnabled(false);
			} else {
				weightLayout.setError(getString(R.string.weightShouldBeGreaterThenZero));
				result = false;
			}
		}

		// Brake weight only has to be present; zero and negative values pass.
		if (brakeWeightInput.getText() == null || TextUtils.isEmpty(brakeWeightInput.getText())) {
			brakeWeightLayout.setError(getString(R.string.brakeWeightIsRequired));
			result = false;
		} else {
			tractionVehicle.setBrakeWeight(Double.parseDouble(brakeWeightInput.getText().toString()));
			brakeWeightLayout.setErrorEnabled(false);
		}

		if (seriesInput.getText() == null || TextUtils.isEmpty(seriesInput.getText())) {
			seriesLayout.setError(getString(R.string.typeIsRequired));
			result = false;
		} else {
			tractionVehicle.setSeries(seriesInput.getText().toString());
			seriesLayout.setErrorEnabled(false);
		}

		if (axisQtyInput.getText() == null || TextUtils.isEmpty(axisQtyInput.getText())) {
			axisQtyLayout.setError(getString(R.string.axisQtyIsRequired));
			result = false;
		} else {
			// parseInt takes whole numbers only, so "4.5" throws NumberFormatException, and "0"
			// gets the greater-than-zero error.
			Integer axisQty = Integer.parseInt(axisQtyInput.getText().toString());
			if (axisQty > 0) {
				tractionVehicle.setAxisQty(axisQty);
				axisQtyLayout.setErrorEnabled(false);
			} else {
				axisQtyLayout.setError(getString(R.string.axisShouldBeGreaterThenZero));
				result = false;
			}
		}

		if (fromStationInput.getText() == null || TextUtils.isEmpty(fromStationInput.getText())) {
			fromStationLayout.setError(getString(R.string.fromStationIsRequired));
			result = false;
		} else {
			// The station name is required, but the id is copied as held and can be null when no
			// station was picked or given in the intent.
			tractionVehicle.setFromStationName(fromStationInput.getText().toString());
			tractionVehicle.setFromStationId(fromStationId);
			fromStationLayout.setErrorEnabled(false);
		}

		if (toStationInput.getText() == null || TextUtils.isEmpty(toStationInput.getText())) {
			toStationLayout.setError(getString(R.string.toStationIsRequired));
			result = false;
		} else {
			tractionVehicle.setToStationName(toStationInput.getText().toString());
			tractionVehicle.setToStationId(toStationId);
			toStationLayout.setErrorEnabled(false);
		}

		// The owner is stored as the raw text of the input.
		if (ownerInput.getText() == null || TextUtils.isEmpty(ownerInput.getText())) {
			ownerLayout.setError(getString(R.string.ownerIsRequired));
			result = false;
		} else {
			tractionVehicle.setOwnerId(ownerInput.getText().toString());
			ownerLayout.setErrorEnabled(false);
		}

		// The auditor and the comments are optional.
		if (locDriverInput.getText() == null || TextUtils.isEmpty(locDriverInput.getText())) {
			locDriverLayout.setError(getString(R.string.locomotiveDriverIsRequired));
			result = false;
		} else {
			tractionVehicle.setLocDriverName(locDriverInput.getText().toString());
			tractionVehicle.setLocDriverId(locDriverId);
			locDriverLayout.setErrorEnabled(false);
		}

		// An empty auditor leaves whatever auditor the object already had; nothing is cleared. The
		// comments below behave the same way.
		if (!TextUtils.isEmpty(auditorInput.getText())) {
			tractionVehicle.setAuditorName(auditorInput.getText().toString());
			tractionVehicle.setAuditorId(auditorId);
		}

		if (commentsInput.getText() != null && !TextUtils.isEmpty(commentsInput.getText())) {
			tractionVehicle.setComments(commentsInput.getText().toString());
		}

		return result;
	}

	@Override
	public void onItemSelected(ChooseDictionaryDialogFragment frag, int selectionIndex, boolean appContext) {
		// selectionIndex is the request code given to the dictionary dialog
		switch (selectionIndex) {
			case 645: // locomotive picked from the dictionary
				Locomotive selectedLocomotive = (Locomotive) frag.getSelectedItem();
				// A pick whose number equals one already in tractionVehicles shows a toast and
				// returns, leaving the form unchanged.
				for (R7Locomotive item : tractionVehicles) {
					if (item.getNo().equals(selectedLocomotive.getNo())) {
						ToastUtil.showToastSafely(getString(R.string.validation_traction_vehicle_already_in_r7_document));
						return;
					}
				}
				findVehicle.setText(selectedLocomotive.getNo());
				// After a pick the number can no longer be typed. A click listener is added only
				// when none is set, as after the 670 branch cleared it; otherwise the existing
				// listener stays.
				findVehicle.setFocusable(false);
				findVehicle.setFocusableInTouchMode(false);
				if (!findVehicle.hasOnClickListeners()) {
					findVehicle.setOnClickListener(new TractionVehiclePickerReopenListener(this));
				}
				// A locomotive with no length, weight, brake weight or axis count leaves that
				// field empty.
				lengthInput.setText(Objects.toString(selectedLocomotive.getLength(), ""));
				weightInput.setText(Objects.toString(selectedLocomotive.getWeight(), ""));
				brakeWeightInput.setText(Objects.toString(selectedLocomotive.getBrakeWeight(), ""));
				seriesInput.setText(selectedLocomotive.getSeries());
				ownerInput.setText(selectedLocomotive.getOwnerId());
				axisQtyInput.setText(Objects.toString(selectedLocomotive.getAxisQty(), ""));
				break;
			case 670: // new vehicle: clear the form
				// Clears the vehicle's own fields, the auditor and the comments, but keeps the
				// stations and the driver. It then makes the number typeable and drops its click
				// listener.
				findVehicle.setText("");
				lengthInput.setText("");
				weightInput.setText("");
				brakeWeightInput.setText("");
				seriesInput.setText("");
				ownerInput.setText("");
				axisQtyInput.setText("");
				auditorInput.setText("");
				commentsInput.setText("");
				findVehicle.setFocusable(true);
				findVehicle.setFocusableInTouchMode(true);
				findVehicle.requestFocus();
				findVehicle.setOnClickListener(null);
				break;
			case 650:
				Station selectedStation = (Station) frag.getSelectedItem();
				fromStationInput.setText(selectedStation.getName());
				// The SLK code becomes the from-station id that validateAndFill stores with the
				// name.
				fromStationId = selectedStation.getSlkCode();
				break;
			case 655:
				selectedStation = (Station) frag.getSelectedItem();
				toStationInput.setText(selectedStation.getName());
				toStationId = selectedStation.getSlkCode();
				break;
			case 660:
				Worker selectedWorker = (Worker) frag.getSelectedItem();
				// The shown name is the first name, a space and the last name. The id switches
				// from the default login to the worker's id.
				locDriverInput.setText(selectedWorker.getFirstName() + " " + selectedWorker.getLastName());
				locDriverId = selectedWorker.getId();
				break;
			case 665:
				selectedWorker = (Worker) frag.getSelectedItem();
				auditorInput.setText(selectedWorker.getFirstName() + " " + selectedWorker.getLastName());
				// The auditor id set here is what validateAndFill writes, and only when the
				// auditor text is not empty.
				auditorId = selectedWorker.getId();
				break;
		}
	}
}
