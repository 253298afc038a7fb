/*
 * Shows one wizard step's train cars, parsed from the step's trainCarsId JSON, and lets the user
 * switch a car's brake off or on from a long-press context menu. newInstance stores the step key
 * in the arguments. onAttach keeps the host callbacks that onCreate then needs to look up the
 * step, and onViewCreated parses the cars and builds the adapter. A brake change updates the car,
 * recomputes masses into the second step's data and writes the cars back to this step as JSON.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.activities.BtcDocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.adapters.BtcTraincarAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcMass;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.types.BrakeState;
import pl.melrito.railsmobile.mrailsdocpe.print.KphPrintHelper;
import pl.melrito.railsmobile.mrailsdocpe.steps.TrainCarsStep;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class TrainCarsFragment extends Fragment implements ItemSelectionListener {
    /**
     * Set in onAttach and cleared in onDetach; onCreate depends on it being set.
     */
    private PageFragmentCallbacks callbacks;
    /**
     * Step looked up by documentKey; its data bundle supplies the cars and receives them back
     * after every brake change.
     */
    private TrainCarsStep document;
    private String documentKey;
    private BtcTraincar[] traincars;
    private ListView traincarsList;
    private BtcTraincarAdapter adapter;

    public TrainCarsFragment() {
    }

    public static TrainCarsFragment newInstance(String key) {
        Bundle args = new Bundle();
        // onCreate reads the key back under the same name, key1.
        args.putString("key1", key);
        TrainCarsFragment fragment = new TrainCarsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        documentKey = args.getString("key1");
        // The host returns the step for the key; the cast throws ClassCastException if that step
        // is not a TrainCarsStep.
        document = (TrainCarsStep) callbacks.getStep(documentKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_btc_document_step4, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MODE extra may be absent; a null mode counts as editable below.
        EditMode mode = (EditMode) getActivity().getIntent().getSerializableExtra("MODE");
        ((TextView) view.findViewById(android.R.id.title)).setText(document.getTitle());
        traincarsList = (ListView) view.findViewById(R.id.traincars_items_list);
        String trainCarsJson = document.getData().getString("trainCarsId");
        // Gson returns null for a null or empty string, which leaves traincars null.
        traincars = GsonProvider.getDefaultGson().fromJson(trainCarsJson, new TrainCarArrayTypeToken(this).getType());
        // Preview passes false as the adapter's last argument; any other mode, or no mode, passes
        // true.
        if (mode != null && mode == EditMode.Preview) {
            adapter = new BtcTraincarAdapter(getActivity(), traincars, false);
        } else {
            adapter = new BtcTraincarAdapter(getActivity(), traincars, true);
        }
        traincarsList.setAdapter((adapter));
        // Registering the list makes a long press on it call onCreateContextMenu.
        registerForContextMenu(traincarsList);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }
        callbacks = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialog, int itemId, boolean clear) {

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v.getId() == R.id.traincars_items_list) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            final BtcTraincar entry = adapter.getItem(info.position);
            menu.setHeaderTitle(entry.getTrainCarId());
            // Menu ids are the array indices, and an index equal to a BrakeState ordinal wires
            // that action, so the string array must list actions in the enum's order. Entries at
            // other indices get no listener.
            String[] menuItems = getResources().getStringArray(R.array.btc_traincar_menu_actions);
            for (int i = 0; i < menuItems.length; i++) {
                MenuItem menuItem = menu.add(Menu.NONE, i, i, menuItems[i]);
                if (i == BrakeState.BrakeOff.ordinal()) {
                    menuItem.setOnMenuItemClickListener(new BrakeOffMenuListener(this, entry));
                    // Only one of the two actions shows: a car whose brakeOff is null or false
                    // offers BrakeOff, and a car whose brakeOff is true offers BrakeOn.
                    menuItem.setVisible(!Boolean.TRUE.equals(entry.getBrakeOff()));
                } else if (i == BrakeState.BrakeOn.ordinal()) {
                    menuItem.setOnMenuItemClickListener(new BrakeOnMenuListener(this, entry));
                    menuItem.setVisible(Boolean.TRUE.equals(entry.getBrakeOff()));
                }
            }
        }
    }

    /**
     * Called from the menu listeners with the car to change. Masses and the cars JSON are
     * rewritten after either change.
     */
    void applyBrake(BtcTraincar btcTraincar, boolean isBrakeOff) {
        btcTraincar.setBrakeOff(isBrakeOff);
        if (!isBrakeOff) {
            // When the brake goes back on, the dictionary car with the same id supplies the
            // weight: the full value when cargo weight is non-null and non-zero, else the plain
            // one. For example, cargo 20.0 takes getBrakeWeightFull, while null or 0.0 takes
            // getBrakeWeight. With no dictionary match the weight stays as it was.
            TrainCar sample = DictionaryRepository.findTrainCarById(btcTraincar.getTrainCarId());
            if (sample != null) {
                if (btcTraincar.getCargoWeight() != null && btcTraincar.getCargoWeight().doubleValue() != 0.0) {
                    btcTraincar.setBrakeWeight(sample.getBrakeWeightFull());
                } else {
                    btcTraincar.setBrakeWeight(sample.getBrakeWeight());
                }
            }
        }

        // Locomotives come from the first step's tractionVehicles JSON; the host must be a
        // BtcDocumentWizardActivity or the cast fails.
        String locomotiveJson = ((BtcDocumentWizardActivity)getActivity()).getStep(getString(R.string.btc_step1)).getData().getString("tractionVehicles");
        // A null or empty locomotive JSON gives null, which skips the mass update below.
        List<R7Locomotive> tractionVehicles = GsonProvider.getDefaultGson().fromJson(locomotiveJson, new LocomotiveListTypeToken(this).getType());

        // Recompute the train masses kept on the second step
        if (traincars != null && tractionVehicles != null) {
            BtcMass mass = KphPrintHelper.calculateMassFromTraincars(traincars, tractionVehicles);
            WizardStep step2 = ((BtcDocumentWizardActivity)getActivity()).getStep(getString(R.string.btc_step2));
            // Each figure is written under both its Name key and its Id key as the same string.
            step2.getData().putString("allTrainCarsWeightName", String.valueOf(mass.AllTrainCarsWeightX));
            step2.getData().putString("allTrainCarsWeightId", String.valueOf(mass.AllTrainCarsWeightX));
            step2.getData().putString("allTrainWeightName", String.valueOf(mass.AllTrainsWeightX));
            step2.getData().putString("allTrainWeightId", String.valueOf(mass.AllTrainsWeightX));
            step2.getData().putString("realBrakeWeightName", String.valueOf(mass.AllRealBrakeWeightX));
            step2.getData().putString("realBrakeWeightId", String.valueOf(mass.AllRealBrakeWeightX));
            step2.getData().putString("realBrakeWeightPercentName", String.valueOf(mass.RealBrakeWeightPercent));
            step2.getData().putString("realBrakeWeightPercentId", String.valueOf(mass.RealBrakeWeightPercent));
            // The required weight is the train weight times the required percent, e.g. 500 total and
            // 60 percent give 500 * 0.6 = 300; without a required percent it is left as it is.
            String requiredPercent = step2.getData().getString("requiredBrakeWeightPercentId");
            if (!TextUtils.isEmpty(requiredPercent)) {
                // A percent that is not a number throws NumberFormatException here.
                double requiredBrakeWeight = mass.AllTrainsWeightX * (Double.parseDouble(requiredPercent) / 100.0);
                step2.getData().putString("requiredBrakeWeightId", String.valueOf(requiredBrakeWeight));
                step2.getData().putString("requiredBrakeWeightName", String.valueOf(requiredBrakeWeight));
            }
        }

        // The cars are written back even when the masses were not recomputed.
        String trainCarsJson = GsonProvider.getDefaultGson().toJson(traincars);
        document.getData().putString("trainCarsId", trainCarsJson);
        // trainCarsName holds the car count; for example, 12 cars give "12".
        document.getData().putString("trainCarsName", String.valueOf(traincars.length));
        // The step is told its data changed before the list is redrawn with the updated car.
        document.notifyDataChanged();
        adapter.notifyDataSetChanged();

    }
}
