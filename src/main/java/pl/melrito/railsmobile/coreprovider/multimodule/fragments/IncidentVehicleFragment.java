/*
 * Lists the incident vehicles of one locomotive or train car, chosen by the fragment arguments,
 * and lets the user add or delete them. The list lives in incidentVehicles and is rendered by
 * rebuilding every row in a LinearLayout through showIncidentVehicles. That method is called from
 * onStart, the refresh button, a vehicle returned from IncidentVehicleActivity and
 * ConfirmDeleteListener. A reload from DictionaryRepository replaces the list only when the
 * reloaded list is longer, so locally added vehicles survive a refresh, while deletions are
 * applied by passing an explicit list.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.IncidentVehicleActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

public class IncidentVehicleFragment extends BaseFragment {

	private String locomotiveId;
	private String traincarId;
	/**
	 * Shared with the adapter and ConfirmDeleteListener, which index and filter it; updates
	 * replace the whole list reference.
	 */
	List<IncidentVehicle> incidentVehicles = new ArrayList<IncidentVehicle>();
	protected AppCompatButton addButton;
	protected pl.melrito.railsmobile.coreprovider.multimodule.adapter.IncidentVehicleAdapter adapter;
	protected LinearLayout itemsLayout;
	/**
	 * Set after a returned result so the following onStart() does not reload and overwrite the vehicle
	 * just added locally.
	 */
	private boolean skipNextRefresh = false;
	/**
	 * True when a non-empty train car id was given; it is passed to the add screen and recorded in
	 * delete documents.
	 */
	boolean traincarMode = false;
	private boolean hideHeader = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// getArguments must return a bundle here, even when both ids are absent.
		locomotiveId = (String) bundle.get("LOCOMOTIVE_ID");
		traincarId = (String) bundle.get("TRAINCAR_ID");

		traincarMode = traincarId != null && !traincarId.isEmpty();
		hideHeader = bundle.getBoolean("HIDE_HEADER", false) ? true : false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(
				LayoutIds.multimodule_fragment_incident_vehicle_list, container,
				false);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		itemsLayout = (LinearLayout) view.findViewById(ViewIds.linearLayoutItems);

		addButton = (AppCompatButton) view
				.findViewById(ViewIds.btn_add_incident_vehicle);
		addButton.setOnClickListener(new AddIncidentClickListener(this));

		// With neither id set, the add button is hidden; INVISIBLE still keeps its space in the
		// layout.
		if ((locomotiveId == null || locomotiveId.isEmpty())
				&& (traincarId == null || traincarId.isEmpty())) {
			addButton.setVisibility(View.INVISIBLE);
		}

		FloatingActionButton fab = (FloatingActionButton) view
				.findViewById(ViewIds.incident_refresh_button);
		fab.setOnClickListener(new RefreshClickListener(this));

		if (hideHeader)
			view.findViewById(ViewIds.headerLayout).setVisibility(View.GONE);
	}

	public void startAddIncidentVehicle() {
		Intent intent = new Intent(getActivity(), IncidentVehicleActivity.class);
		intent.putExtra("LOCOMOTIVE_ID", locomotiveId);
		intent.putExtra("TRAINCAR_MODE", traincarMode);
		intent.putExtra("TRAINCAR_ID", traincarId);

		// Request code 120 must match the check in onActivityResult.
		startActivityForResult(intent, 120);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The flag suppresses at most one refresh, because it is cleared on every start.
		if (!skipNextRefresh)
			showIncidentVehicles(false, null, false);
		skipNextRefresh = false;
	}

	public List<IncidentVehicle> loadIncidentVehicles() {

		// A non-null locomotive id takes precedence even when a train car id is also set. Only the
		// first match is used, and no match yields an empty list.
		if (locomotiveId != null) {
			List<Locomotive> locList = DictionaryRepository.findLocomotives(
					locomotiveId, null, null);
			if (locList != null && locList.size() > 0) {
				return locList.get(0).getIncidentVehicleListFromContent();
			}

		} else if (traincarId != null) {
			List<TrainCar> tcList = DictionaryRepository.findTrainCars(
					traincarId, null, null);
			if (tcList != null && tcList.size() > 0) {
				return tcList.get(0).getIncidentVehicleListFromContent();
			}
		}
		return new ArrayList<IncidentVehicle>(0);
	}

	public void showIncidentVehicles(boolean showSuccess,
			List<IncidentVehicle> result, boolean updateList) {
		try {

			// A null or empty result without updateList means a reload. Example: after a local add
			// the list holds 3 and the store returns 2, so the 3 stay; a store answer of 4
			// replaces them, and an equal count keeps the current list.
			if ((result == null || result.size() == 0) && !updateList) {
				List<IncidentVehicle> fresh = loadIncidentVehicles();

				if (fresh.size() > incidentVehicles.size()) {
					incidentVehicles = fresh;
				}
			} else
				incidentVehicles = result;

			// All rows are rebuilt: the old views are removed, a new adapter is built over the
			// current list, and each row is created with no recycled view.
			itemsLayout.removeAllViews();
			adapter = new IncidentVehicleAdapter(this, getActivity(), incidentVehicles);
			int adapterCount = adapter.getCount();

			for (int i = 0; i < adapterCount; i++) {
				View item = adapter.getView(i, null, null);
				itemsLayout.addView(item);
			}

			if (showSuccess) {
				ToastUtil.showToastSafely(getString(StringResourceIds.end_success));
			}

		} catch (Exception ex) {
			// Any failure while loading or rendering ends here and is shown as a short toast with
			// the exception message.
			Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK && requestCode == 120) {
			// The extra holds the new vehicle as JSON. A missing extra parses to null and is
			// ignored.
			String newIncidentVehicle = data.getStringExtra("NEW_INCIDENT");

			IncidentVehicle ret = GsonProvider.getDefaultGson().fromJson(
					newIncidentVehicle, IncidentVehicle.class);

			if (ret != null) {
				// The vehicle is appended locally and shown directly, because the non-empty list
				// takes the explicit branch of showIncidentVehicles.
				incidentVehicles.add(ret);
				showIncidentVehicles(false, incidentVehicles, false);
				skipNextRefresh = true;
			}
		}
	}

	public void askDeleteIncidentVehicle(IncidentVehicle iv) {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		// The negative button only lets the dialog close, while the positive button queues the
		// deletion of this vehicle.
		b.setMessage("Czy na pewno chcesz potwierdzić usunięcie wybranej usterki?").setNegativeButton("Nie", new CancelDeleteListener(this)).setPositiveButton("Tak", new ConfirmDeleteListener(this, iv));
		b.show();
	}

}
