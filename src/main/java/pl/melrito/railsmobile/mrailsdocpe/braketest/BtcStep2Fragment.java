/*
 * Shows and edits the brake weight and air pressure values of one wizard step. The step object is
 * fetched by the key argument through the host activity's PageFragmentCallbacks, which onAttach
 * stores and onCreate uses, so attach has to come before create. onStart fills the inputs from the
 * step's data bundle and only then attaches ValueTextWatcher instances, some of them chained to
 * helper watchers that are given this fragment. onStop removes them all again. In Preview mode
 * every input is made read-only.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.steps.BrakeWeightStep;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.wizard.ValueTextWatcher;

public class BtcStep2Fragment extends Fragment implements ItemSelectionListener {
    /**
     * Bundle key under which newInstance stores the step key and onCreate reads it back.
     */
    private static final String ARG_KEY1 = "key1";
    private String key;
    private PageFragmentCallbacks listener;

    private BrakeWeightStep document;

    private EditText allTrainCarsWeightInput;
    EditText allTrainWeightInput;
    EditText requiredBrakeWeightInput;
    EditText realBrakeWeightInput;
    EditText requiredBrakeWeightPercentInput;
    EditText realBrakeWeightPercentInput;
    private EditText brakeAirPressureInput;
    private EditText compressedAirPressureInput;
    /**
     * Parsed all-cars weight, set in onStart, and 0.0 when the stored text is missing or not a
     * number. Like several inputs above it is package-visible, so other classes in this package
     * can reach it.
     */
    double allTrainCarsWeightValue;
    /**
     * These two lists are parallel: watchedInputs.get(i) is the field that watchers.get(i) was
     * added to, and onStop depends on that pairing to remove them.
     */
    private final List<EditText> watchedInputs = new ArrayList<EditText>();
    private final List<TextWatcher> watchers = new ArrayList<TextWatcher>();

    /**
     * Registers the listener and records the pair, so onStop can find it later; a watcher added
     * directly with addTextChangedListener would never be removed.
     */
    private void watch(EditText input, TextWatcher watcher) {
        input.addTextChangedListener(watcher);
        watchedInputs.add(input);
        watchers.add(watcher);
    }

    public static BtcStep2Fragment newInstance(String key) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_KEY1, key);

        BtcStep2Fragment fragment = new BtcStep2Fragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is only filled when the fragment was built through newInstance, and
        // listener must already have been set by onAttach.
        key = getArguments().getString(ARG_KEY1);
        document = (BrakeWeightStep) listener.getStep(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_btc_document_step2, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The inflated layout must contain a TextView with the platform title id; its text comes
        // from the step.
        TextView textView = (TextView) view.findViewById(android.R.id.title);
        textView.setText(document.getTitle());

        allTrainCarsWeightInput = (EditText) view.findViewById(R.id.input_all_traincars_weight);
        allTrainWeightInput = (EditText) view.findViewById(R.id.input_all_train_weight);
        requiredBrakeWeightInput = (EditText) view.findViewById(R.id.input_required_brake_weight);
        realBrakeWeightInput = (EditText) view.findViewById(R.id.input_real_brake_weight);
        requiredBrakeWeightPercentInput = (EditText) view.findViewById(R.id.input_required_brake_weight_percent);
        realBrakeWeightPercentInput = (EditText) view.findViewById(R.id.input_real_brake_weight_percent);
        brakeAirPressureInput = (EditText) view.findViewById(R.id.input_brake_air_pressure);
        compressedAirPressureInput = (EditText) view.findViewById(R.id.input_compressed_air_pressure);

        // The mode comes from the activity intent's MODE extra; if the extra is absent the fields
        // stay editable.
        EditMode editMode = (EditMode) getActivity().getIntent().getSerializableExtra("MODE");
        if (editMode != null && editMode == EditMode.Preview) {
            ViewUtils.makeReadOnly(allTrainCarsWeightInput);
            ViewUtils.makeReadOnly(allTrainWeightInput);
            ViewUtils.makeReadOnly(requiredBrakeWeightInput);
            ViewUtils.makeReadOnly(realBrakeWeightInput);
            ViewUtils.makeReadOnly(requiredBrakeWeightPercentInput);
            ViewUtils.makeReadOnly(realBrakeWeightPercentInput);
            ViewUtils.makeReadOnly(brakeAirPressureInput);
            ViewUtils.makeReadOnly(compressedAirPressureInput);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails at attach time if the host cannot supply steps, rather than later when onCreate
        // calls getStep.
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        listener = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the listener drops the reference to the activity once the fragment is detached.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        String allTrainCarsWeight = document.getData().getString("allTrainCarsWeightId");

        // Double.parseDouble throws on null and on non-numeric text, and both cases are caught, so
        // "12.5" gives 12.5 while a missing key gives 0.0.
        try {
            allTrainCarsWeightValue = Double.parseDouble(allTrainCarsWeight);
        } catch (Exception ex) {
            allTrainCarsWeightValue = 0.0d;
        }

        // The raw stored string is shown, not the parsed number, so the field keeps the exact
        // stored text.
        allTrainCarsWeightInput.setText(allTrainCarsWeight);

        allTrainWeightInput.setText(document.getData().getString("allTrainWeightId"));
        realBrakeWeightInput.setText(document.getData().getString("realBrakeWeightName"));
        try {
            String valuePercent = document.getData().getString("realBrakeWeightPercentName");
            // Formats with Locale.US to two decimals so the separator is always a dot, so "33.333"
            // shows as "33.33". A missing or unparsable value shows "0".
            realBrakeWeightPercentInput.setText(String.format(Locale.US, "%.2f", Double.parseDouble(valuePercent)));
        } catch (Exception ex) {
            realBrakeWeightPercentInput.setText("0");
        }

        requiredBrakeWeightPercentInput.setText(document.getData().getString("requiredBrakeWeightPercentId"));
        requiredBrakeWeightInput.setText(document.getData().getString("requiredBrakeWeightId"));
        brakeAirPressureInput.setText(document.getData().getString("brakeAirPressureId"));
        compressedAirPressureInput.setText(document.getData().getString("compressedAirPressureId"));

        // The text is set before any watcher is attached, so filling the fields above neither
        // writes back into the step nor fires the chained helper watchers.
        watch(allTrainCarsWeightInput, new ValueTextWatcher(document, "allTrainCarsWeightId", "allTrainCarsWeightName", new AdditiveAmountWatcher(this)));
        watch(allTrainWeightInput, new ValueTextWatcher(document, "allTrainWeightId", "allTrainWeightName", new PercentSplitWatcher(this)));
        // Calls with three arguments pass only the step and its id and name keys, while the
        // four-argument calls around them add a helper watcher built with this fragment.
        watch(requiredBrakeWeightInput, new ValueTextWatcher(document, "requiredBrakeWeightId", "requiredBrakeWeightName"));
        watch(realBrakeWeightInput, new ValueTextWatcher(document, "realBrakeWeightId", "realBrakeWeightName", new PercentWatcher(this)));

        watch(requiredBrakeWeightPercentInput, new ValueTextWatcher(document, "requiredBrakeWeightPercentId", "requiredBrakeWeightPercentName", new PercentOfAmountWatcher(this)));
        watch(realBrakeWeightPercentInput, new ValueTextWatcher(document, "realBrakeWeightPercentId", "realBrakeWeightPercentName"));
        watch(brakeAirPressureInput, new ValueTextWatcher(document, "brakeAirPressureId", "brakeAirPressureName"));
        // Watchers are added every time this runs and removed again in onStop.
        watch(compressedAirPressureInput, new ValueTextWatcher(document, "compressedAirPressureId", "compressedAirPressureName"));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Each watcher is removed from the field it was paired with. The lists are then cleared so
        // the next onStart starts empty and no field gets a second copy of a watcher.
        for (int i = 0; i < watchers.size(); i++) {
            watchedInputs.get(i).removeTextChangedListener(watchers.get(i));
        }
        watchedInputs.clear();
        watchers.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    /**
     * Required by ItemSelectionListener; selections are ignored by this step.
     */
    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment fragment, int itemId, boolean selected) {}
}
