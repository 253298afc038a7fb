/*
 * Hosts a form for entering or editing one traction vehicle, which is returned to the calling
 * screen as JSON when saved. initContent reads the intent extras, binds the views and pre-fills
 * the form from the current user and from any vehicle passed in. The search methods open
 * ChooseDictionaryDialogFragment instances, each tagged with a primary index that onItemSelected
 * later switches on to copy the chosen locomotive, station or worker into the fields and the id
 * fields. readFieldsInto validates the form and copies it into a model, which returnResult
 * serializes back to the caller. validateEvn and applyReadOnlyRules adjust the EVN text and field
 * locking depending on whether the data came from the dictionary or was typed in.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Switch;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.LocomotiveAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.StationAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.WorkerAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7LocomotiveBase;
import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

/**
 * Implements ItemSelectionListener so each dictionary dialog opened here reports its selection
 * back through onItemSelected.
 */
public class TractionVehicleBaseActivity extends BaseActivity implements ItemSelectionListener {
    /**
     * Set to true in initContent only when a TRACTION_VEHICLE extra is present; it then suppresses
     * the automatic locomotive search and applies the read-only rules once setup ends.
     */
    Boolean doCode = false;
    FloatingActionButton fbValuation;
    /**
     * Deserialized from the PANEL extra, or null when that extra is missing or empty.
     */
    private Panel currentPanel;
    private TextInputLayout inputLayoutTractionVehicles;
    EditText txtEvn;
    private EditText txtLength;
    private EditText txtWeight;
    private EditText txtBrakeWeight;
    private EditText txtSeries;
    private EditText txtOwner;
    private EditText txtAxisQty;
    private EditText txtFromStation;
    private EditText txtToStation;
    private EditText txtLocomotiveDriver;
    EditText txtAuditor;
    private EditText txtComments;
    private EditText txtCountryCode;
    EditText txtExternalAuditor;
    private TextInputLayout inputLayoutLength;
    private TextInputLayout inputLayoutWeight;
    private TextInputLayout inputLayoutBrakeWeight;
    private TextInputLayout inputLayoutSeries;
    private TextInputLayout inputLayoutOwner;
    private TextInputLayout inputLayoutAxisQty;
    private TextInputLayout inputLayoutFromStation;
    private TextInputLayout inputLayoutToStation;
    private TextInputLayout inputLayoutLocomotiveDriver;
    TextInputLayout inputLayoutAuditor;
    TextInputLayout inputLayoutExternalAuditor;
    private TextInputLayout inputLayoutComments;
    private TextInputLayout inputLayoutCountryCode;
    private Switch swExternalAuditor;
    /**
     * Station codes paired with the station text fields; they start from the intent extras and are
     * replaced by the station's SLK code when a station is picked.
     */
    private String fromStationId;
    private String toStationId;
    /**
     * Vehicles already on the panel. initContent never leaves it null, so the duplicate check in
     * onItemSelected can always iterate it.
     */
    private ArrayList<R7LocomotiveBase> panelTractionVehicles;
    private EditMode mode;
    /**
     * Read from the ADD_TO_COMOPOSITION extra; when true the EVN field is typed directly and the
     * vehicle search button is hidden.
     */
    private Boolean addToComposition = false;
    //selected objects
    private String locomotiveDriverId;
    String auditorId;
    String auditorName;

    /**
     * Holds the locomotive picked from the dictionary and is reset to null when the new-vehicle
     * option is chosen; validateEvn skips its pattern check while this is non-null.
     */
    public Locomotive locomotive = null;

    /**
     * Rounds half-up to two decimals. Going through Double.toString makes BigDecimal see the short
     * decimal text, so 12.345 becomes "12.345" and rounds to 12.35; building BigDecimal straight
     * from the double would see 12.34499… and give 12.34.
     */
    private static double round(double value) {
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    final void showLocomotiveSearch() {
        // Opens the single-select locomotive dialog. Its selections come back to onItemSelected
        // under index 645, and index 670 is the value that onItemSelected handles by clearing the
        // form for manual entry.
        final ChooseDictionaryDialogFragment dialog = new ChooseDictionaryDialogFragment<Locomotive>();
        // A configuration flag switches the dialog's search field to a numeric keyboard.
        if (ConfigHelper.getConfig().checkResources("LocomotiveSearchNumberKeyboard"))
            dialog.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        dialog.setAdapter(new LocomotiveAdapter(this));
        dialog.setMultiSelect(false);
        dialog.configureOptions(getString(StringResourceIds.new_traction_vehicle), 670, true);
        dialog.setPrimaryIndex(645);
        dialog.show(getSupportFragmentManager(), getString(StringResourceIds.title_traction_vehicle));
    }


    /**
     * Opens a single-select station dialog whose primary index tells onItemSelected which station
     * field gets the choice: 650 for the from-station and 655 for the to-station.
     */
    void showStationSearch(StationSide stationRole) {
        final ChooseDictionaryDialogFragment dialog = new ChooseDictionaryDialogFragment<Station>();
        dialog.setAdapter(new StationAdapter(this));
        dialog.setMultiSelect(false);
        // Any other StationSide value leaves the primary index unset, and onItemSelected has no
        // case that matches it.
        switch (stationRole) {
            case FromStation:
                dialog.setPrimaryIndex(650);
                break;
            case ToStation:
                dialog.setPrimaryIndex(655);
                break;
        }
        dialog.show(getSupportFragmentManager(), getString(StringResourceIds.title_traction_vehicle));
    }

    /**
     * Opens a single-select worker dialog filtered by role through WorkerAdapter. Index 660 routes
     * the choice to the locomotive driver field and 665 to the auditor field.
     */
    void showPersonSearch(UserRole workerRole) {
        final ChooseDictionaryDialogFragment dialog = new ChooseDictionaryDialogFragment<Worker>();
        dialog.setAdapter(new WorkerAdapter(this, workerRole));
        dialog.setMultiSelect(false);
        switch (workerRole) {
            case LocomotiveDriver:
                dialog.setPrimaryIndex(660);
                break;
            case Auditor:
                dialog.setPrimaryIndex(665);
                break;
        }
        dialog.show(getSupportFragmentManager(), getString(StringResourceIds.title_traction_vehicle));
    }

    /**
     * Copies a stored vehicle into the form and the id fields. Views must already be bound, so
     * initContent calls this only after every findViewById.
     */
    private void fillFields(R7LocomotiveBase model) {
        txtEvn.setText(model.getNo());
        // A null number becomes "", otherwise String.valueOf prints the boxed value, so a length
        // of 12.5 shows as "12.5".
        txtLength.setText(String.valueOf(model.getLength() == null ? "" : model.getLength()));
        txtWeight.setText(String.valueOf(model.getWeight() == null ? "" : model.getWeight()));
        txtBrakeWeight.setText(String.valueOf(model.getBrakeWeight() == null ? "" : model.getBrakeWeight()));
        txtSeries.setText(model.getSeries());
        txtAxisQty.setText(String.valueOf(model.getAxisQty() == null ? "" : model.getAxisQty()));
        txtFromStation.setText(model.getFromStationName());
        fromStationId = model.getFromStationId();
        txtToStation.setText(model.getToStationName());
        toStationId = model.getToStationId();
        txtOwner.setText(model.getOwnerId());
        txtLocomotiveDriver.setText(model.getLocDriverName());
        locomotiveDriverId = model.getLocDriverId();
        // An auditor with a name but no id is treated as external: the name goes to the external
        // auditor field and the switch is checked. Any other case, including both values null,
        // writes to the internal auditor field.
        if (model.getAuditorId() == null && !TextUtils.isEmpty(model.getAuditorName())) {
            txtExternalAuditor.setText(model.getAuditorName());
            swExternalAuditor.setChecked(true);
        } else {
            txtAuditor.setText(model.getAuditorName());
        }
        auditorId = model.getAuditorId();
        txtComments.setText(model.getComments());
        txtCountryCode.setText(model.getCountryCode() == null ? "" : model.getCountryCode());
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Setup order matters: the extras are parsed first, then the views are bound, user
        // defaults are applied, any passed vehicle is filled in, and the preview and read-only
        // rules run last so they act on the final field contents.
        setContentView(LayoutIds.activity_traction_vehicle_base);
        this.showTitle(getString(StringResourceIds.r7_addTractionVehicle));
        ViewUtils.prepareActivity(this);
        // The PANEL and TRACTION_VEHICLES extras are JSON, and each is turned back into objects by
        // passing the Type from its token class to Gson's fromJson.
        String panelJson = getIntent().getStringExtra("PANEL");
        if (panelJson != null && !panelJson.isEmpty()) {
            Type listType = new PanelTypeTokenB(this).getType();
            currentPanel = GsonProvider.getDefaultGson().fromJson(panelJson, listType);
        } else {
            currentPanel = null;
        }

        String panelTractionVehiclesJson = getIntent().getStringExtra("TRACTION_VEHICLES");
        if (panelTractionVehiclesJson != null && !panelTractionVehiclesJson.isEmpty()) {
            Type listType = new LocomotiveListTypeToken(this).getType();
            panelTractionVehicles = GsonProvider.getDefaultGson().fromJson(panelTractionVehiclesJson, listType);
        } else {
            // A missing list becomes an empty one, so the duplicate check in onItemSelected finds
            // no clash.
            panelTractionVehicles = new ArrayList<>();
        }

        Intent intent = getIntent();
        this.addToComposition = intent.getBooleanExtra("ADD_TO_COMOPOSITION", false);
        // Stations passed by the caller pre-fill both station fields and their ids; the names are
        // written into the text fields once those fields are bound.
        fromStationId = getIntent().getStringExtra("fromStationId");
        String fromStationName = getIntent().getStringExtra("fromStationName");
        toStationId = getIntent().getStringExtra("toStationId");
        String toStationName = getIntent().getStringExtra("toStationName");

        //finds
        inputLayoutTractionVehicles = findViewById(ViewIds.input_layout_vehicles);
        inputLayoutLength = findViewById(ViewIds.input_layout_length);
        inputLayoutWeight = findViewById(ViewIds.input_layout_weight);
        inputLayoutBrakeWeight = findViewById(ViewIds.input_layout_brake_weight);
        inputLayoutSeries = findViewById(ViewIds.input_layout_series);
        inputLayoutOwner = findViewById(ViewIds.input_layout_owner);
        inputLayoutAxisQty = findViewById(ViewIds.input_layout_axis_qty);
        inputLayoutFromStation = findViewById(ViewIds.input_layout_from_station);
        inputLayoutToStation = findViewById(ViewIds.input_layout_to_station);
        inputLayoutLocomotiveDriver = findViewById(ViewIds.input_layout_locomotiveDriver);
        inputLayoutAuditor = findViewById(ViewIds.input_layout_auditor);
        inputLayoutComments = findViewById(ViewIds.input_layout_comments);
        inputLayoutCountryCode = findViewById(ViewIds.input_layout_countryCode);
        inputLayoutExternalAuditor = findViewById(ViewIds.input_layout_external_auditor);

        //inputs
        txtEvn = findViewById(ViewIds.input_find_vehicle);
        // Outside composition mode, tapping EVN opens the locomotive search. In composition mode
        // the field becomes focusable and focused for typing, and its click listener is removed.
        if (!addToComposition) {
            txtEvn.setOnClickListener(new LocomotiveSearchClickListener(this));
        } else {
            // zaznaczenie pola EVN
            txtEvn.setFocusable(true);
            txtEvn.setFocusableInTouchMode(true);
            txtEvn.requestFocus();
            txtEvn.setOnClickListener(null);
        }

        // A configuration flag attaches a focus-change listener to the EVN field.
        if (ConfigHelper.getConfig().checkResources("R7AddExternalTrainValidEVN"))
            txtEvn.setOnFocusChangeListener(new ReloadOnFocusLostListener(this));
        txtLength = findViewById(ViewIds.input_length);
        txtWeight = findViewById(ViewIds.input_weight);
        txtBrakeWeight = findViewById(ViewIds.input_brake_weight);
        txtSeries = findViewById(ViewIds.input_series);
        txtOwner = findViewById(ViewIds.input_owner);
        txtAxisQty = findViewById(ViewIds.input_axis_qty);
        txtFromStation = findViewById(ViewIds.input_find_from_station);
        txtFromStation.setText(fromStationName);
        txtFromStation.setOnClickListener(new FromStationClickListener(this));
        txtToStation = findViewById(ViewIds.input_find_to_station);
        txtToStation.setText(toStationName);
        txtToStation.setOnClickListener(new ToStationClickListener(this));
        txtLocomotiveDriver = findViewById(ViewIds.input_find_locomotiveDriver);
        txtLocomotiveDriver.setOnClickListener(new LocomotiveDriverClickListener(this));
        swExternalAuditor = findViewById(ViewIds.sw_external_auditor);
        txtAuditor = findViewById(ViewIds.input_find_auditor);
        fbValuation = findViewById(ViewIds.btn_find_auditor);
        txtExternalAuditor = findViewById(ViewIds.input_external_auditor);
        // When external auditors are not allowed, the switch is hidden and forced off, so
        // readFieldsInto takes the auditor from the internal field.
        if (ConfigHelper.getConfig().checkResources("R7AllowExternalAuditor")) {
            swExternalAuditor.setVisibility(android.view.View.VISIBLE);
            swExternalAuditor.setOnCheckedChangeListener(new TractionModeListener(this));
        } else {
            swExternalAuditor.setVisibility(android.view.View.GONE);
            swExternalAuditor.setChecked(false);
        }
        txtExternalAuditor.addTextChangedListener(new TractionTextWatcher(this));
        txtAuditor.setOnClickListener(new AuditorFieldListener(this));
        // Defaults the form to the logged-in user: a known worker who is a driver becomes the
        // locomotive driver, any other known worker becomes the auditor, and a login not found in
        // the dictionary becomes the driver.
        Worker currentWorker = DictionaryRepository.findWorkerById(UserContext.getCurrentUser().getLogin());
        if (currentWorker != null) {
            if (currentWorker.isDriver()) {
                locomotiveDriverId = UserContext.getCurrentUser().getLogin();
                txtLocomotiveDriver.setText(UserContext.getCurrentUser().getFullName());
            } else {
                auditorId = UserContext.getCurrentUser().getLogin();
                txtAuditor.setText(UserContext.getCurrentUser().getFullName());
            }
        } else {
            locomotiveDriverId = UserContext.getCurrentUser().getLogin();
            txtLocomotiveDriver.setText(UserContext.getCurrentUser().getFullName());
        }
        txtCountryCode = findViewById(ViewIds.input_countryCode);
        txtComments = findViewById(ViewIds.input_comments);
        FloatingActionButton findVehicleButton = findViewById(ViewIds.btn_find_vehicle);
        findVehicleButton.setOnClickListener(new FindLocomotiveButtonListener(this));
        findVehicleButton.setVisibility(addToComposition ? android.view.View.GONE : android.view.View.VISIBLE);
        FloatingActionButton findFromStationButton = findViewById(ViewIds.btn_find_from_station);
        findFromStationButton.setOnClickListener(new FindFromStationButtonListener(this));
        FloatingActionButton findToStationButton = findViewById(ViewIds.btn_find_to_station);
        findToStationButton.setOnClickListener(new FindToStationButtonListener(this));
        FloatingActionButton findLocomotiveDriverButton = findViewById(ViewIds.btn_find_locomotiveDriver);
        findLocomotiveDriverButton.setOnClickListener(new FindLocomotiveDriverButtonListener(this));
        fbValuation = findViewById(ViewIds.btn_find_auditor);
        fbValuation.setOnClickListener(new AuditorButtonListener(this));
        AppCompatButton btnAddTrainCar = findViewById(ViewIds.btn_add_train_car);
        btnAddTrainCar.setOnClickListener(new SaveVehicleClickListener(this));
        AppCompatButton btnCancel = findViewById(ViewIds.btn_cancel);
        btnCancel.setOnClickListener(new CancelClickListener(this));
        // An existing vehicle puts the screen in edit mode: the search button is hidden, doCode is
        // set, the form is filled and then read back so error hints appear at once for any
        // required value that is missing. The boolean result is not used here.
        String tractionVehicleJson = getIntent().getStringExtra("TRACTION_VEHICLE");
        if (!TextUtils.isEmpty(tractionVehicleJson)) {
            Type listType = new LocomotiveTypeToken(this).getType();
            R7LocomotiveBase locomotiveModel = GsonProvider.getDefaultGson().fromJson(tractionVehicleJson, listType);
            findVehicleButton.setVisibility(android.view.View.GONE);
            doCode = true;
            fillFields(locomotiveModel);
            readFieldsInto(locomotiveModel);
        }
        // A fresh entry outside composition mode opens the locomotive search immediately.
        if (!doCode && !addToComposition)
            showLocomotiveSearch();

        // MODE is absent when the caller gave none, and null skips the preview branch.
        mode = (EditMode) getIntent().getSerializableExtra("MODE");

        // Preview makes every text field read-only and hides the save button, the switch and every
        // search button.
        if (mode != null && mode == EditMode.Preview) {
            ViewUtils.makeReadOnly(txtEvn);
            ViewUtils.makeReadOnly(txtLength);
            ViewUtils.makeReadOnly(txtWeight);
            ViewUtils.makeReadOnly(txtBrakeWeight);
            ViewUtils.makeReadOnly(txtSeries);
            ViewUtils.makeReadOnly(txtOwner);
            ViewUtils.makeReadOnly(txtAxisQty);
            ViewUtils.makeReadOnly(txtFromStation);
            ViewUtils.makeReadOnly(txtToStation);
            ViewUtils.makeReadOnly(txtLocomotiveDriver);
            ViewUtils.makeReadOnly(txtAuditor);
            ViewUtils.makeReadOnly(txtExternalAuditor);
            ViewUtils.makeReadOnly(txtCountryCode);
            ViewUtils.makeReadOnly(txtComments);
            btnAddTrainCar.setVisibility(android.view.View.GONE);
            swExternalAuditor.setVisibility(android.view.View.GONE);
            fbValuation.setVisibility(android.view.View.GONE);
            findFromStationButton.setVisibility(android.view.View.GONE);
            findLocomotiveDriverButton.setVisibility(android.view.View.GONE);
            findToStationButton.setVisibility(android.view.View.GONE);
            findVehicleButton.setVisibility(android.view.View.GONE);
        }

        // Runs after the preview block so that, in edit mode, fields already holding values are
        // locked by configuration.
        if (this.doCode)
            applyReadOnlyRules();
    }


    // serializes the vehicle to JSON and returns it to the caller
    protected void returnResult(R7LocomotiveBase locomotiveModel) {
        // The result uses the same TRACTION_VEHICLE key that initContent reads, and finish()
        // closes the screen right after RESULT_OK is set.
        Intent intent = new Intent();
        String json = GsonProvider.getDefaultGson().toJson(locomotiveModel);
        intent.putExtra("TRACTION_VEHICLE", json);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Validates every field without stopping early, so all errors show at once. It returns false
     * if any required value is missing or out of range. A model field is written only when its
     * input is accepted, so rejected input leaves the model's earlier value in place.
     */
    final boolean readFieldsInto(R7LocomotiveBase model) {
        boolean isValid = true;
        model.setNo(txtEvn.getText().toString());
        if (!TextUtils.isEmpty(txtLength.getText())) {
            // Text that is not a number makes Double.parseDouble throw NumberFormatException,
            // which this method does not catch; the same holds for weight, brake weight and axle
            // count.
            double length = Double.parseDouble(txtLength.getText().toString());
            if (length > 0) {
                model.setLength(length);
                inputLayoutLength.setErrorEnabled(false);
            } else {
                isValid = false;
                inputLayoutLength.setError(getString(StringResourceIds.lengthShouldBeGreaterThenZero));
            }
        } else {
            isValid = false;
            inputLayoutLength.setError(getString(StringResourceIds.lenghtIsRequired));
        }

        if (!TextUtils.isEmpty(txtWeight.getText())) {
            double weight = Double.parseDouble(txtWeight.getText().toString());
            // The check below uses the unrounded value, while the model gets the rounded one; for
            // example 84.567 is stored as 84.57.
            double roundedWeight = round(weight);
            if (weight > 0) {
                model.setWeight(roundedWeight);
                inputLayoutWeight.setErrorEnabled(false);
            } else {
                isValid = false;
                inputLayoutWeight.setError(getString(StringResourceIds.weightShouldBeGreaterThenZero));
            }
        } else {
            isValid = false;
            inputLayoutWeight.setError(getString(StringResourceIds.weightIsRequired));
        }

        // Brake weight is required but has no lower bound, so 0 is accepted and stored as 0.0.
        if (!TextUtils.isEmpty(txtBrakeWeight.getText())) {
            double brakeWeight = Double.parseDouble(txtBrakeWeight.getText().toString());
            model.setBrakeWeight(round(brakeWeight));
            inputLayoutBrakeWeight.setErrorEnabled(false);
        } else {
            isValid = false;
            inputLayoutBrakeWeight.setError(getString(StringResourceIds.brakeWeightIsRequired));
        }

        if (!TextUtils.isEmpty(txtSeries.getText())) {
            model.setSeries(txtSeries.getText().toString());
            inputLayoutSeries.setErrorEnabled(false);
        } else {
            isValid = false;
            inputLayoutSeries.setError(getString(StringResourceIds.typeIsRequired));
        }

        if (!TextUtils.isEmpty(txtAxisQty.getText())) {
            Integer qty = Integer.parseInt(txtAxisQty.getText().toString());
            if (qty > 0) {
                model.setAxisQty(qty);
                inputLayoutAxisQty.setErrorEnabled(false);
            } else {
                isValid = false;
                inputLayoutAxisQty.setError(getString(StringResourceIds.axisShouldBeGreaterThenZero));
            }
        } else {
            isValid = false;
            inputLayoutAxisQty.setError(getString(StringResourceIds.axisQtyIsRequired));
        }

        // The station name comes from the text field, while the id comes from the stored
        // fromStationId, which a station pick or the intent extras set.
        if (!TextUtils.isEmpty(txtFromStation.getText())) {
            model.setFromStationName(txtFromStation.getText().toString());
            model.setFromStationId(fromStationId);
            inputLayoutFromStation.setErrorEnabled(false);
        } else {
            isValid = false;
            inputLayoutFromStation.setError(getString(StringResourceIds.fromStationIsRequired));
        }

        if (!TextUtils.isEmpty(txtToStation.getText())) {
            model.setToStationName(txtToStation.getText().toString());
            model.setToStationId(toStationId);
            inputLayoutToStation.setErrorEnabled(false);
        } else {
            isValid = false;
            inputLayoutToStation.setError(getString(StringResourceIds.toStationIsRequired));
        }

        if (!TextUtils.isEmpty(txtOwner.getText())) {
            model.setOwnerId(txtOwner.getText().toString());
            inputLayoutOwner.setErrorEnabled(false);
        } else {
            isValid = false;
            inputLayoutOwner.setError(getString(StringResourceIds.ownerIsRequired));
        }

        if (!TextUtils.isEmpty(txtLocomotiveDriver.getText())) {
            model.setLocDriverName(txtLocomotiveDriver.getText().toString());
            model.setLocDriverId(locomotiveDriverId);
            inputLayoutLocomotiveDriver.setErrorEnabled(false);
        } else {
            isValid = false;
            inputLayoutLocomotiveDriver.setError(getString(StringResourceIds.locomotiveDriverIsRequired));
        }

        // The external name is used only when the switch is on and the configuration allows it,
        // and the id is then cleared to null. fillFields uses that null id to recognise an
        // external auditor on the next edit. An empty auditor field leaves the model's auditor
        // unchanged.
        if (swExternalAuditor.isChecked() && ConfigHelper.getConfig().checkResources("R7AllowExternalAuditor")) {
            if (!TextUtils.isEmpty(txtExternalAuditor.getText())) {
                model.setAuditorName(txtExternalAuditor.getText().toString());
                model.setAuditorId(null);
            }
        } else {
            if (!TextUtils.isEmpty(txtAuditor.getText())) {
                model.setAuditorName(txtAuditor.getText().toString());
                model.setAuditorId(auditorId);
            }
        }

        // Comments and country code are optional: empty text leaves the model value untouched and
        // does not affect isValid.
        if (!TextUtils.isEmpty(txtComments.getText())) {
            model.setComments(txtComments.getText().toString());
        }

        if (!TextUtils.isEmpty(txtCountryCode.getText())) {
            model.setCountryCode(txtCountryCode.getText().toString());
        }
        return isValid;
    }

    @Override
    public void onItemSelected(final ChooseDictionaryDialogFragment sender, int primaryIndex, boolean isNotifyCode) {
        // The primary index says which dialog sent the selection; the values match the ones set by
        // the search methods above.
        switch (primaryIndex) {
            case 645:
                // Stores the selection, then rejects it with a toast if any panel vehicle has the
                // same number, leaving the form unchanged.
                Locomotive selectedModel = (Locomotive) sender.getSelectedItem();
                locomotive = selectedModel;
                for (R7LocomotiveBase tmp : this.panelTractionVehicles) {
                    if (tmp.getNo().equals(selectedModel.getNo())) {
                        ToastUtil.showToastSafely(getString(StringResourceIds.validation_traction_vehicle_already_in_r7_document));
                        return;
                    }

                }

                // Once a dictionary number is filled in, EVN becomes non-focusable so that tapping
                // it runs a click listener instead of the keyboard; one is added only if none is
                // attached yet.
                txtEvn.setText(selectedModel.getNo());
                txtEvn.setFocusable(false);
                txtEvn.setFocusableInTouchMode(false);
                if (!txtEvn.hasOnClickListeners()) {
                    txtEvn.setOnClickListener(new EvnFieldClickListener(this));
                }
                // Objects.toString turns a missing value into "" instead of the text "null".
                txtLength.setText(Objects.toString(selectedModel.getLength(), ""));
                txtWeight.setText(Objects.toString(selectedModel.getWeight(), ""));
                // Formatting with Locale.US keeps a dot as the decimal separator, so the text
                // parses back with Double.parseDouble; 84.5 is shown as "84.50".
                txtBrakeWeight.setText(String.format(Locale.US, "%.2f", selectedModel.getBrakeWeight()));
                Log.i("mass", String.format(Locale.US, "%.2f", selectedModel.getBrakeWeight()));
                txtSeries.setText(selectedModel.getSeries());
                txtOwner.setText(selectedModel.getOwnerId());
                txtAxisQty.setText(Objects.toString(selectedModel.getAxisQty(), ""));
                // When configured, the locomotive's identification number goes into the comments
                // field.
                if (ConfigHelper.getConfig().checkResources("R7LocomotiveIdentyficationNoInComment"))
                    txtComments.setText(selectedModel.getIdentificationNo());
                txtCountryCode.setText(selectedModel.getCountryCode());
                // Locks the fields that the dictionary just filled, according to the
                // configuration.
                applyReadOnlyRules();
                break;
            case 650:
                Station station = (Station) sender.getSelectedItem();
                txtFromStation.setText(station.getName());
                // The station's SLK code becomes the station id that readFieldsInto stores in the
                // model.
                fromStationId = station.getSlkCode();
                break;
            case 655:
                Station toStation = (Station) sender.getSelectedItem();
                txtToStation.setText(toStation.getName());
                toStationId = toStation.getSlkCode();
                break;
            case 660:
                Worker locomotiveDriver = (Worker) sender.getSelectedItem();
                // The displayed name is first and last name joined by one space, while the worker
                // id is kept separately for the model.
                txtLocomotiveDriver.setText(locomotiveDriver.getFirstName() + " " + locomotiveDriver.getLastName());
                locomotiveDriverId = locomotiveDriver.getId();
                break;
            case 665:
                Worker auditor = (Worker) sender.getSelectedItem();
                txtAuditor.setText(auditor.getFirstName() + " " + auditor.getLastName());
                auditorId = auditor.getId();
                break;
            case 670:
                // Switches to manual entry: with locomotive null, validateEvn will check the typed
                // number. The vehicle and auditor fields are cleared, but the stations, the driver
                // and the external auditor are kept.
                this.locomotive = null;

                txtEvn.setText("");
                txtLength.setText("");
                txtWeight.setText("");
                txtBrakeWeight.setText("");
                txtSeries.setText("");
                txtOwner.setText("");
                txtAxisQty.setText("");
                txtAuditor.setText("");
                txtComments.setText("");
                txtCountryCode.setText("");
                // All the cleared fields are now empty, so the read-only rules leave them
                // editable.
                applyReadOnlyRules();
                // When configured, the EVN field takes a numeric keyboard for manual entry.
                if (ConfigHelper.getConfig().checkResources("LocomotiveAddExternalNumberKeyboard"))
                    txtEvn.setInputType(InputType.TYPE_CLASS_NUMBER);
                txtEvn.setFocusable(true);
                txtEvn.setFocusableInTouchMode(true);
                txtEvn.requestFocus();
                txtEvn.setOnClickListener(null);

                break;
        }
    }


    /**
     * Checks and normalizes a hand-typed EVN. It returns true for dictionary picks and for empty
     * text, and false after clearing the field and showing a toast when the text does not match.
     */
    public boolean validateEvn() {
        String evn = txtEvn.getText().toString();
        // a locomotive picked from the dictionary needs no EVN check
        if (locomotive != null)
            return true;
        // Pattern.matches needs the whole text to match: a 9, eleven more digits with optional
        // single spaces after the 2nd, 4th, 5th and 8th digit, and an optional hyphen before the
        // last one. For example "92 51 3 123 456-7" matches.
        Boolean result = Pattern.matches("[9][0-9]\\s?[0-9]{2}\\s?[0-9]\\s?[0-9]{3}\\s?[0-9]{3}[-]?[0-9]", evn);
        // Empty text skips the toast and falls through to the else branch, which writes "" back
        // and returns true.
        if (evn.length() > 0 && result == false) {
            txtEvn.setText(null);
            ToastUtil.showToastSafely("Wpisano błędny numer EVN");
            return false;
        } else {
            // Removes every space and hyphen, so "92 51 3 123 456-7" is stored as "925131234567".
            String modifiedEvn = evn.replaceAll(" ", "").replaceAll("-", "");
            txtEvn.setText(modifiedEvn);
            return true;
        }

    }

    public void applyReadOnlyRules() {
        // A field is locked only when it already holds a non-empty value that is not "0" or "0.0", so
        // dictionary data cannot be overwritten while missing values stay editable.
        if (ConfigHelper.getConfig().checkResources("R7LocomotiveReadOnlyIfExist")) {

            // A field counts as filled when its text is non-empty and not exactly "0"; for length
            // "0.0" also counts as empty.
            Boolean axisQty = !TextUtils.isEmpty(txtAxisQty.getText()) && !txtAxisQty.getText().toString().equals("0") ? true : false;
            // Series and country code count as filled whenever they are non-empty; unlike the
            // numeric fields, no "0" text is treated as empty for them.
            Boolean length = !TextUtils.isEmpty(txtLength.getText()) && !txtLength.getText().toString().equals("0") && !txtLength.getText().toString().equals("0.0") ? true : false;
            Boolean vehicleKind = !TextUtils.isEmpty(txtSeries.getText()) && !txtSeries.getText().toString().equals("") ? true : false;
            Boolean countryCode = !TextUtils.isEmpty(txtCountryCode.getText()) && !txtCountryCode.getText().toString().equals("") ? true : false;

            // Each field is locked when its flag is true and unlocked when it is false, so calling
            // this after the form is cleared makes the fields editable again.
            ViewUtils.setReadOnly(axisQty, txtAxisQty);
            ViewUtils.setReadOnly(length, txtLength);
            ViewUtils.setReadOnly(vehicleKind, txtSeries);
            ViewUtils.setReadOnly(countryCode, txtCountryCode);

            // When the length field is no longer enabled, focus moves to the weight field.
            if (!txtLength.isEnabled()) {
                txtWeight.requestFocus();
            }
        }
    }


}
