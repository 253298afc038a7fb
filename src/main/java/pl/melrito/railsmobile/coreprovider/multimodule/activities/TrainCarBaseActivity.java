/*
 * Runs the form for adding, editing or previewing one vehicle in an R7 document and returns the
 * result to the caller as JSON. The vehicle is a train car, or a passive locomotive when so
 * flagged. initContent reads the intent extras, wires the views and listeners, loads an existing
 * car through fillForm if one was passed, and finally calls prefillFromLastCar. Dictionary pickers
 * report back through onItemSelected by numeric action id, and the consignment-note screen reports
 * through onActivityResult. Shared fields such as the station and product ids, the brake weights,
 * capacity and externalNumbering carry those choices into fillFromForm, which validates the form
 * and copies it into an R7TrainCarBase before saveTrainCar finishes.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.ColorResources;
import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.LocomotiveAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.ProductAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.StationAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.TrainCarAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.BrakeWeightsDialogFragment;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;
import pl.melrito.railsmobile.mrailsdocpe.types.Scope;
import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.util.ChecksumValidator;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.SpinnerSetup;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

/**
 * Each picker is given a primary index (645, 650, 655 or 660, plus 670 as an extra option on the
 * train car picker). That index comes back as actionId in onItemSelected, so the numbers in the
 * show methods and the switch must stay in step.
 */
public class TrainCarBaseActivity extends BaseActivity implements ItemSelectionListener {
    private TableRow brakesRow;
    private CheckBox brakeCheckBox;
    private CheckBox handBrakeCheckBox;
    private TextInputLayout vehiclesLayout;
    private TextInputLayout lengthLayout;
    /**
     * Fields declared without private can be reached from other classes in this package, such as
     * the listener and watcher objects that are built with this activity.
     */
    TextInputLayout cargoWeightLayout;
    private TextInputLayout weightLayout;
    private TextInputLayout brakeWeightLayout;
    private TextInputLayout seriesLayout;
    private TextInputLayout ownerLayout;
    TextInputLayout countryCodeLayout;
    private TextInputLayout brakeTypeLayout;
    private TextInputLayout axisQtyLayout;
    private TextInputLayout fromStationLayout;
    private TextInputLayout toStationLayout;
    TextInputLayout productLayout;
    private TextInputLayout consignmentNoteLayout;
    private TextInputLayout commentsLayout;

    EditText vehicleInput;
    private EditText lengthInput;
    EditText cargoWeightInput;
    private EditText weightInput;
    private EditText brakeWeightInput;
    EditText seriesInput;
    EditText ownerInput;
    EditText countryCodeInput;
    private TextView brakeTypeLabel;
    private Spinner brakeTypeSpinner;
    private EditText axisQtyInput;
    private EditText fromStationInput;
    private EditText toStationInput;
    EditText productInput;
    EditText consignmentNoteInput;
    private EditText commentsInput;
    Button clearConsignmentButton;
    /**
     * Holds the id of the consignment note shown in consignmentNoteInput. fillForm,
     * prefillFromLastCar and onActivityResult set it, and the new-car option clears it. It is
     * copied into the saved car only when the note text is not empty.
     */
    String consignmentNoteId;

    /**
     * Each id is paired with the visible name in its input, and only a picker, fillForm or
     * prefillFromLastCar changes it. Typing into the field alters the name but keeps the old id.
     */
    private String fromStationId;
    private String toStationId;
    private String productId;
    /**
     * Comes from the IS_PASSIVE_LOCOMOTIVE extra, but an initial car passed in TRAIN_CAR overrides
     * it with its own flag. When true, the brake type, cargo and product inputs are hidden, and
     * their required checks are skipped.
     */
    Boolean passiveLocomotive;
    /**
     * Set to true only by the new-car option (action 670), and reset to false whenever a
     * dictionary vehicle is picked. It turns on the EVN checksum check in fillFromForm and the
     * brake weight dialog in saveTrainCar.
     */
    private boolean externalNumbering;
    /**
     * brakeWeightFull is written into the brake weight field when the cargo weight is above zero,
     * and brakeWeight is used when the cargo is zero or the field holds no positive number. Both
     * start at 0.0.
     */
    private Double brakeWeightFull = 0.0;
    private Double brakeWeight = 0.0;
    /**
     * A null value turns off the over-capacity check on cargo weight. It is filled from the
     * dictionary car in fillForm or from a picked car.
     */
    Double capacity = null;
    boolean maxCargoWeightEnabled = false;
    /**
     * A null mode is treated like EditMode.New everywhere: last-car prefill, the save path and the
     * picker's brake type default.
     */
    private EditMode mode;
    /**
     * Holds the cars already in the document. It is used to reject a picked vehicle whose number
     * is already present and to prefill from the last entry. It is empty when no TRAIN_CARS extra
     * was given.
     */
    private ArrayList<R7TrainCarBase> trainCars;
    private Panel panel;
    /**
     * True once a car arrived in the TRAIN_CAR extra. In that case the vehicle picker is not
     * opened on start.
     */
    Boolean hasInitialCar = false;
    private String panelId;
    /**
     * When true, the vehicle number is typed directly instead of picked, and weight, brake weight,
     * stations, brake type, cargo and product stop being required.
     */
    private Boolean addToComposition = false;
    public Object selectedVehicle = null;
    /**
     * The number the vehicle had when the screen opened. It is an empty string for a new car and
     * is returned as OLD_NO so the caller can find the entry that was edited.
     */
    public String oldNo = "";


    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_train_car_base);

        // The title depends only on the extra here. An initial car can later change
        // passiveLocomotive, and only the Edit branch picks its title again.
        passiveLocomotive = getIntent().getBooleanExtra("IS_PASSIVE_LOCOMOTIVE", false);
        int title = !passiveLocomotive ? StringResourceIds.r7_add_trainCars : StringResourceIds.r7_addPassiveLocomotive;
        String titleStr = getString(title);
        showTitle(titleStr);
        ViewUtils.prepareActivity(this);

        String panelJson = getIntent().getStringExtra("PANEL");
        if (!TextUtils.isEmpty(panelJson)) {
            // The TypeToken subclasses supply Gson with the generic target type, so the JSON
            // becomes a Panel or a list of R7TrainCarBase rather than untyped maps.
            Type type = new PanelTypeToken(this).getType();
            panel = GsonProvider.getDefaultGson().fromJson(panelJson, type);
        }

        String trainCarsJson = getIntent().getStringExtra("TRAIN_CARS");
        // A missing or empty extra gives an empty list, so the duplicate check and
        // prefillFromLastCar can use trainCars without null checks.
        if (trainCarsJson != null && !trainCarsJson.isEmpty()) {
            Type type = new R7TrainCarListTypeToken(this).getType();
            trainCars = GsonProvider.getDefaultGson().fromJson(trainCarsJson, type);
        } else {
            trainCars = new ArrayList<>();
        }
        addToComposition = getIntent().getBooleanExtra("ADD_TO_COMOPOSITION", false);

        fromStationId = getIntent().getStringExtra("fromStationId");
        String fromStationName = getIntent().getStringExtra("fromStationName");
        toStationId = getIntent().getStringExtra("toStationId");
        String toStationName = getIntent().getStringExtra("toStationName");
        // When this resource is on and the car has a known capacity, fillFromForm rejects a cargo
        // weight above that capacity.
        maxCargoWeightEnabled = ConfigHelper.getConfig().checkResources("R7TrainCarMaxCargoWeight");

        vehiclesLayout = (TextInputLayout) findViewById(ViewIds.input_layout_vehicles);
        lengthLayout = (TextInputLayout) findViewById(ViewIds.input_layout_length);
        cargoWeightLayout = (TextInputLayout) findViewById(ViewIds.input_layout_cargo_weight);
        weightLayout = (TextInputLayout) findViewById(ViewIds.input_layout_weight);
        brakeWeightLayout = (TextInputLayout) findViewById(ViewIds.input_layout_brake_weight);
        seriesLayout = (TextInputLayout) findViewById(ViewIds.input_layout_series);
        ownerLayout = (TextInputLayout) findViewById(ViewIds.input_layout_owner);
        countryCodeLayout = (TextInputLayout) findViewById(ViewIds.input_layout_country_code);
        brakeTypeLayout = (TextInputLayout) findViewById(ViewIds.input_layout_break_type);
        axisQtyLayout = (TextInputLayout) findViewById(ViewIds.input_layout_axis_qty);
        fromStationLayout = (TextInputLayout) findViewById(ViewIds.input_layout_from_station);
        toStationLayout = (TextInputLayout) findViewById(ViewIds.input_layout_to_station);
        productLayout = (TextInputLayout) findViewById(ViewIds.input_layout_product);
        consignmentNoteLayout = (TextInputLayout) findViewById(ViewIds.input_layout_consignment_note);
        commentsLayout = (TextInputLayout) findViewById(ViewIds.input_layout_comments);
        brakesRow = (TableRow) findViewById(ViewIds.tr_train_car_brakes);
        brakeCheckBox = (CheckBox) findViewById(ViewIds.cb_train_car_brake);
        handBrakeCheckBox = (CheckBox) findViewById(ViewIds.cb_train_car_hand_brake);

        vehicleInput = (EditText) findViewById(ViewIds.input_find_vehicle);
        // In normal mode a tap on the vehicle field opens the picker. In composition mode the
        // field is made editable and focused so a number can be typed.
        if (!addToComposition) {
            vehicleInput.setOnClickListener(new TrainCarVehicleFieldClickListener(this));
        } else {
            vehicleInput.setFocusable(true);
            vehicleInput.setFocusableInTouchMode(true);
            vehicleInput.requestFocus();
            vehicleInput.setOnClickListener(null);
        }
        lengthInput = (EditText) findViewById(ViewIds.input_length);
        cargoWeightInput = (EditText) findViewById(ViewIds.input_cargo_weight);
        // This watcher is added before fillForm runs, so it reacts to the initial cargo text. The
        // watchers added after fillForm do not see that first fill, but they do see the later
        // prefill.
        cargoWeightInput.addTextChangedListener(new CargoWeightFormatWatcher(this));
        weightInput = (EditText) findViewById(ViewIds.input_weight);
        brakeWeightInput = (EditText) findViewById(ViewIds.input_brake_weight);
        seriesInput = (EditText) findViewById(ViewIds.input_series);
        ownerInput = (EditText) findViewById(ViewIds.input_owner);
        countryCodeInput = (EditText) findViewById(ViewIds.input_country_code);
        brakeTypeLabel = (TextView) findViewById(ViewIds.label_break_type);
        brakeTypeSpinner = (Spinner) findViewById(ViewIds.input_brake_type);
        // Spinner positions are used as Scope ordinals, so fillForm, prefillFromLastCar and
        // fillFromForm compare them directly. The order of these entries, with the placeholder
        // last as Scope.All, must match the declaration order of Scope.
        SpinnerSetup.setupSpinner(this, brakeTypeSpinner, brakeTypeLabel, new String[]{"P", "G", getString(StringResourceIds.r7_vehicle_brake_type)});
        axisQtyInput = (EditText) findViewById(ViewIds.input_axis_qty);
        fromStationInput = (EditText) findViewById(ViewIds.input_find_from_station);
        fromStationInput.setText(fromStationName);
        fromStationInput.setOnClickListener(new TrainCarFromStationFieldListener(this));
        toStationInput = (EditText) findViewById(ViewIds.input_find_to_station);
        toStationInput.setText(toStationName);
        toStationInput.setOnClickListener(new TrainCarToStationFieldListener(this));
        productInput = (EditText) findViewById(ViewIds.input_find_product);
        productInput.setOnClickListener(new TrainCarProductFieldClickListener(this));
        consignmentNoteInput = (EditText) findViewById(ViewIds.input_find_consignment_note);
        consignmentNoteInput.setOnClickListener(new TrainCarConsignmentFieldClickListener(this));
        commentsInput = (EditText) findViewById(ViewIds.input_comments);

        FloatingActionButton findVehicleButton = (FloatingActionButton) findViewById(ViewIds.btn_find_vehicle);
        findVehicleButton.setOnClickListener(new TrainCarFindVehicleClickListener(this));

        if (addToComposition) {
            findVehicleButton.setVisibility(View.GONE);
        } else {
            findVehicleButton.setVisibility(View.VISIBLE);
        }

        FloatingActionButton findConsignmentButton = (FloatingActionButton) findViewById(ViewIds.btn_find_consignment_note);
        // The button and the note row share one resource check, so with R7ConsignmentNoteChoose
        // off the whole consignment note section is hidden.
        findConsignmentButton.setVisibility(ConfigHelper.getConfig().checkResources("R7ConsignmentNoteChoose") ? View.VISIBLE : View.GONE);
        findConsignmentButton.setOnClickListener(new TrainCarConsignmentButtonClickListener(this));
        TableRow consignmentNoteTableRow = (TableRow) findViewById(ViewIds.consignment_notes_tableRow);
        consignmentNoteTableRow.setVisibility(ConfigHelper.getConfig().checkResources("R7ConsignmentNoteChoose") ? View.VISIBLE : View.GONE);

        clearConsignmentButton = (Button) findViewById(ViewIds.consignment_notes_clear_button);
        // The clear button starts hidden. It becomes visible only after a note number is filled in
        // and the mode is not Preview.
        clearConsignmentButton.setVisibility(View.GONE);
        clearConsignmentButton.setOnClickListener(new TrainCarClearClickListener(this));

        FloatingActionButton findFromStationButton = (FloatingActionButton) findViewById(ViewIds.btn_find_from_station);
        findFromStationButton.setOnClickListener(new TrainCarFromStationButtonListener(this));
        FloatingActionButton findToStationButton = (FloatingActionButton) findViewById(ViewIds.btn_find_to_station);
        findToStationButton.setOnClickListener(new TrainCarToStationButtonListener(this));
        FloatingActionButton findProductButton = (FloatingActionButton) findViewById(ViewIds.btn_find_product);
        findProductButton.setOnClickListener(new TrainCarProductButtonClickListener(this));

        final AppCompatButton addButton = (AppCompatButton) findViewById(ViewIds.btn_add_train_car);
        addButton.setOnClickListener(new TrainCarAddClickListener(this));
        final AppCompatButton addNextButton = (AppCompatButton) findViewById(ViewIds.btn_add_train_car_and_next);
        addNextButton.setOnClickListener(new TrainCarAddNextClickListener(this));

        AppCompatButton cancelButton = (AppCompatButton) findViewById(ViewIds.btn_cancel);
        cancelButton.setOnClickListener(new TrainCarCancelClickListener(this));

        String trainCarJson = getIntent().getStringExtra("TRAIN_CAR");
        // For an existing car the find button is hidden and oldNo keeps the starting number.
        // fillFromForm is run on the same object after fillForm: it writes the form values back
        // into it and sets error messages on invalid fields right away. Its validity result is not
        // used.
        if (!TextUtils.isEmpty(trainCarJson)) {
            Type type = new R7TrainCarTypeToken(this).getType();
            R7TrainCarBase initialTrainCar = GsonProvider.getDefaultGson().fromJson(trainCarJson, type);
            findVehicleButton.setVisibility(View.GONE);
            hasInitialCar = true;
            oldNo = initialTrainCar.getNo();
            passiveLocomotive = initialTrainCar.getIsPassiveLocomotive();
            fillForm(initialTrainCar);
            fillFromForm(initialTrainCar);
        }

        panelId = getIntent().getStringExtra("R7_PANEL_ID");

        // These watchers are registered after fillForm, so they react only to later edits and to
        // prefillFromLastCar.
        seriesInput.addTextChangedListener(new TrainCarFormatWatcherA(this));
        countryCodeInput.addTextChangedListener(new CountryCodeWatcher(this));
        ownerInput.addTextChangedListener(new TrainCarOwnerFormatWatcher(this));
        cargoWeightInput.addTextChangedListener(new CargoWeightWatcher(this));
        productInput.addTextChangedListener(new ProductRequiredWatcher(this));

        // The lambdas update the label and colour on every toggle. fillForm sets the labels
        // through setBrakeLabel because it runs before these listeners exist.
        if (ConfigHelper.getConfig().checkResources("R7TrainCarBrakes")) {
            brakeCheckBox.setOnCheckedChangeListener((btn, isChecked) -> {
                if (isChecked) {
                    btn.setText("Sprawny hamulec postojowy");
                    btn.setTextColor(getResources().getColor(ColorResources.common_theme_textColorPrimary));
                } else {
                    btn.setText("Niesprawny hamulec postojowy");
                    btn.setTextColor(getResources().getColor(ColorResources.common_theme_textColorSecondary));
                }
            });
            handBrakeCheckBox.setOnCheckedChangeListener((btn, isChecked) -> {
                if (isChecked) {
                    btn.setText("Sprawny hamulec ręczny");
                    btn.setTextColor(getResources().getColor(ColorResources.common_theme_textColorPrimary));
                } else {
                    btn.setText("Niesprawny hamulec ręczny");
                    btn.setTextColor(getResources().getColor(ColorResources.common_theme_textColorSecondary));
                }
            });
        }

        // The vehicle picker opens at once only for a fresh car in normal mode. Editing keeps the
        // loaded car, and composition mode expects typed input.
        if (!hasInitialCar && !addToComposition) {
            showTrainCarPicker();
        }

        // Passive locomotives hide the brake type, cargo and product controls. fillFromForm also
        // skips the required checks for those fields in this case.
        if (passiveLocomotive) {
            brakeTypeSpinner.setVisibility(View.GONE);
            brakeTypeLabel.setVisibility(View.GONE);
            cargoWeightInput.setVisibility(View.GONE);
            productInput.setVisibility(View.GONE);
            findProductButton.setVisibility(View.GONE);
        }

        // Preview makes every input read-only and hides every action button. Edit relabels the
        // screen and locks the identity fields that already hold values.
        mode = (EditMode) getIntent().getSerializableExtra("MODE");
        if (mode != null) {
            if (mode == EditMode.Preview) {
                ViewUtils.makeReadOnly(vehicleInput);
                ViewUtils.makeReadOnly(lengthInput);
                ViewUtils.makeReadOnly(cargoWeightInput);
                ViewUtils.makeReadOnly(weightInput);
                ViewUtils.makeReadOnly(brakeWeightInput);
                ViewUtils.makeReadOnly(seriesInput);
                ViewUtils.makeReadOnly(ownerInput);
                ViewUtils.makeReadOnly(countryCodeInput);
                ViewUtils.makeReadOnly(brakeTypeLabel);
                ViewUtils.makeReadOnly(brakeTypeSpinner);
                ViewUtils.makeReadOnly(axisQtyInput);
                ViewUtils.makeReadOnly(fromStationInput);
                ViewUtils.makeReadOnly(toStationInput);
                ViewUtils.makeReadOnly(productInput);
                ViewUtils.makeReadOnly(consignmentNoteInput);
                ViewUtils.makeReadOnly(commentsInput);

                addButton.setVisibility(View.GONE);
                addNextButton.setVisibility(View.GONE);
                findConsignmentButton.setVisibility(View.GONE);
                findFromStationButton.setVisibility(View.GONE);
                findProductButton.setVisibility(View.GONE);
                findToStationButton.setVisibility(View.GONE);
                findVehicleButton.setVisibility(View.GONE);
                brakeCheckBox.setEnabled(false);
                handBrakeCheckBox.setEnabled(false);
                clearConsignmentButton.setVisibility(View.GONE);
            } else if (mode == EditMode.Edit) {
                titleStr = !passiveLocomotive ? getString(StringResourceIds.r7_edit_trainCars) : getString(StringResourceIds.r7_edit_passiveLocomotive);
                showTitle(titleStr);
                addButton.setText(StringResourceIds.btn_save);
                addNextButton.setVisibility(View.GONE);

                // Lock all initialized fields
                lockFilledFields();
            }
        }

        // Runs last, after the mode is known, because prefillFromLastCar acts only in New or null
        // mode.
        prefillFromLastCar();
    }

    /**
     * Copies the shared properties of the last car in trainCars into the form, when the mode is
     * New or null, R7TrainCarCacheCommonProperties is on and the list is not empty. For example,
     * with three cars it reads index 2. The vehicle number is never touched here, and cargo weight
     * is always cleared so each car needs its own load. Missing numbers show as "0" and missing
     * text as an empty string.
     */
    private void prefillFromLastCar() {
        if ((mode == null || mode == EditMode.New) && ConfigHelper.getConfig().checkResources("R7TrainCarCacheCommonProperties") && !trainCars.isEmpty()) {
            R7TrainCarBase lastR7TrainCar = trainCars.get(trainCars.size() - 1);
            cargoWeightInput.setText("");
            lengthInput.setText(Objects.toString(lastR7TrainCar.getLength(), "0"));
            axisQtyInput.setText(Objects.toString(lastR7TrainCar.getAxisQty(), "0"));
            weightInput.setText(Objects.toString(lastR7TrainCar.getWeight(), "0"));
            brakeWeightInput.setText(Objects.toString(lastR7TrainCar.getBrakeWeight(), ""));
            // brakeWeight must follow the copied value, because adjustBrakeWeights may write it
            // back into the field.
            brakeWeight = lastR7TrainCar.getBrakeWeight() == null ? 0.0 : lastR7TrainCar.getBrakeWeight();
            if (lastR7TrainCar.getBrakeType() != null) {
                // The stored brake type must be the name of a Scope constant, because
                // Scope.valueOf throws IllegalArgumentException for any other text.
                brakeTypeSpinner.setSelection(Scope.valueOf(lastR7TrainCar.getBrakeType()).ordinal());
            }
            seriesInput.setText(Objects.toString(lastR7TrainCar.getSeries(), ""));
            countryCodeInput.setText(Objects.toString(lastR7TrainCar.getCountryCode(), ""));
            ownerInput.setText(Objects.toString(lastR7TrainCar.getOwnerId(), ""));
            fromStationInput.setText(lastR7TrainCar.getFromStationName());
            fromStationId = lastR7TrainCar.getFromStationId();
            toStationInput.setText(lastR7TrainCar.getToStationName());
            toStationId = lastR7TrainCar.getToStationId();
            productInput.setText(lastR7TrainCar.getProductName());
            productId = lastR7TrainCar.getProductId();
            commentsInput.setText(TextUtils.isEmpty(lastR7TrainCar.getComments()) ? "" : lastR7TrainCar.getComments());

            // The consignment note is copied only when note selection is enabled. The clear button
            // follows the same visibility rule as in fillForm and onActivityResult.
            if (ConfigHelper.getConfig().checkResources("R7ConsignmentNoteChoose")) {
                consignmentNoteId = lastR7TrainCar.getConsignmentNoteId();
                consignmentNoteInput.setText(lastR7TrainCar.getConsignmentNoteNo());
                clearConsignmentButton.setVisibility(!TextUtils.isEmpty(consignmentNoteInput.getText().toString()) && mode != EditMode.Preview ? View.VISIBLE : View.GONE);
            }

            // Called after cargo weight has been cleared to "". That value does not parse, so the
            // cargo branches are skipped and the brake weight is filled only when the field holds
            // no positive number.
            adjustBrakeWeights();
        }
    }

    private ChooseDictionaryDialogFragment<TrainCar> trainCarPicker;
    private ChooseDictionaryDialogFragment<Locomotive> locomotivePicker;
    private ChooseDictionaryDialogFragment<Station> stationPicker;
    private ChooseDictionaryDialogFragment<Product> productPicker;

    /**
     * Picks the dictionary from passiveLocomotive. Only the train car picker offers the extra
     * new-car option (670), so locomotives always come from the dictionary and externalNumbering
     * stays false for them.
     */
    final void showTrainCarPicker() {
        if (!passiveLocomotive) {
            trainCarPicker = new ChooseDictionaryDialogFragment<>();
            // The numeric keyboard is optional and chosen by a resource flag. It affects only how
            // the search text is entered.
            if (ConfigHelper.getConfig().checkResources("TrainCarsSearchNumberKeyboard"))
                trainCarPicker.setInputType(InputType.TYPE_CLASS_NUMBER);
            trainCarPicker.setAdapter(new TrainCarAdapter(this));
            trainCarPicker.setMultiSelect(false);
            trainCarPicker.configureOptions(getString(StringResourceIds.new_traincar), 670, true);
            trainCarPicker.setPrimaryIndex(645);
            trainCarPicker.show(getSupportFragmentManager(), getString(StringResourceIds.title_trainCars));
        } else {
            locomotivePicker = new ChooseDictionaryDialogFragment<>();
            if (ConfigHelper.getConfig().checkResources("LocomotiveSearchNumberKeyboard"))
                locomotivePicker.setInputType(InputType.TYPE_CLASS_NUMBER);
            locomotivePicker.setAdapter(new LocomotiveAdapter(this));
            locomotivePicker.setMultiSelect(false);
            locomotivePicker.setPrimaryIndex(645);
            locomotivePicker.show(getSupportFragmentManager(), getString(StringResourceIds.title_traction_vehicle));
        }
    }

    /**
     * The station role only decides the action id, 650 or 655. onItemSelected uses that id to tell
     * which of the two station fields receives the choice.
     */
    void showStationPicker(StationSide stationRole) {
        stationPicker = new ChooseDictionaryDialogFragment<>();
        stationPicker.setAdapter(new StationAdapter(this));
        stationPicker.setMultiSelect(false);
        switch (stationRole) {
            case FromStation:
                stationPicker.setPrimaryIndex(650);
                break;
            case ToStation:
                stationPicker.setPrimaryIndex(655);
                break;
        }
        stationPicker.show(getSupportFragmentManager(), getString(StringResourceIds.title_traction_vehicle));
    }

    final void showProductPicker() {
        productPicker = new ChooseDictionaryDialogFragment<>();
        productPicker.setAdapter(new ProductAdapter(this));
        productPicker.setMultiSelect(false);
        productPicker.setPrimaryIndex(660);
        productPicker.show(getSupportFragmentManager(), getString(StringResourceIds.title_products));
    }

    /**
     * Opens the consignment note list for result with request code 665, which onActivityResult
     * checks. When panelId is not empty it must parse as an int; otherwise parseInt throws and the
     * catch turns the message into a toast.
     */
    final void openConsignmentNotes() {
        try {
            Intent intent = new Intent(this, ConsignmentNotesActivity.class);
            if (!TextUtils.isEmpty(panelId)) {
                Bundle bundle = new Bundle();
                bundle.putInt("PANEL_ID", Integer.parseInt(panelId));
                bundle.putBoolean("ALLOW_CHOOSE", true);
                intent.putExtras(bundle);
            }

            startActivityForResult(intent, 665);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Copies a saved car into the inputs. It then looks the number up in the dictionary to restore
     * the hidden state the form alone cannot hold: the empty and full brake weights, the brake
     * checkbox visibility and the capacity. If the number is not found, the brake weights keep
     * their previous values and capacity becomes null.
     */
    private void fillForm(R7TrainCarBase trainCar) {
        vehicleInput.setText(trainCar.getNo());
        // String.valueOf writes "null" for a missing boxed length or weight. fillFromForm later
        // turns such text into "0" and rejects it.
        lengthInput.setText(String.valueOf(trainCar.getLength()));
        if (trainCar.getCargoWeight() != null) {
            cargoWeightInput.setText(String.valueOf(trainCar.getCargoWeight()));
        }
        weightInput.setText(String.valueOf(trainCar.getWeight()));
        if (trainCar.getBrakeWeight() != null) {
            brakeWeightInput.setText(String.valueOf(trainCar.getBrakeWeight()));
        }
        seriesInput.setText(trainCar.getSeries());
        countryCodeInput.setText(trainCar.getCountryCode());

        // An empty or missing brake type selects the placeholder. With R7BreakInP that placeholder
        // is then replaced by P below.
        if (trainCar.getBrakeType() == null || trainCar.getBrakeType().isEmpty()) {
            brakeTypeSpinner.setSelection(Scope.All.ordinal());
        } else {
            brakeTypeSpinner.setSelection(Scope.valueOf(trainCar.getBrakeType()).ordinal());
        }

        axisQtyInput.setText(String.valueOf(trainCar.getAxisQty()));

        consignmentNoteId = trainCar.getConsignmentNoteId();
        consignmentNoteInput.setText(trainCar.getConsignmentNoteNo());
        clearConsignmentButton.setVisibility(!TextUtils.isEmpty(consignmentNoteInput.getText().toString()) && mode != EditMode.Preview ? View.VISIBLE : View.GONE);

        fromStationInput.setText(trainCar.getFromStationName());
        fromStationId = trainCar.getFromStationId();
        toStationInput.setText(trainCar.getToStationName());
        toStationId = trainCar.getToStationId();
        productInput.setText(trainCar.getProductName());
        productId = trainCar.getProductId();
        ownerInput.setText(trainCar.getOwnerId());
        commentsInput.setText(TextUtils.isEmpty(trainCar.getComments()) ? "" : trainCar.getComments());

        TrainCar dictionaryTrainCar = DictionaryRepository.findTrainCarByNo(trainCar.getNo());
        if (dictionaryTrainCar != null) {
            brakeWeight = dictionaryTrainCar.getBrakeWeight();
            brakeWeightFull = dictionaryTrainCar.getBrakeWeightFull();
        }

        if (ConfigHelper.getConfig().checkResources("R7BreakInP") && brakeTypeSpinner.getSelectedItemPosition() == Scope.All.ordinal()) {
            brakeTypeSpinner.setSelection(Scope.P.ordinal());
        }

        // Visibility comes from the dictionary car and the checked state from the saved car.
        // fillFromForm stores null for a hidden checkbox, so only brakes present on the vehicle
        // are recorded.
        if (ConfigHelper.getConfig().checkResources("R7TrainCarBrakes")) {
            if (dictionaryTrainCar != null) {
                brakeCheckBox.setVisibility(dictionaryTrainCar.getBrakeOn() != null && dictionaryTrainCar.getBrakeOn() ? View.VISIBLE : View.GONE);
                handBrakeCheckBox.setVisibility(dictionaryTrainCar.getHandBrakeOn() != null && dictionaryTrainCar.getHandBrakeOn() ? View.VISIBLE : View.GONE);
            }
            brakeCheckBox.setChecked(trainCar.getBrakeOperational() == null ? false : trainCar.getBrakeOperational());
            setBrakeLabel(brakeCheckBox, "Sprawny hamulec postojowy", "Niesprawny hamulec postojowy");
            handBrakeCheckBox.setChecked(trainCar.getHandBrakeOperational() != null ? trainCar.getHandBrakeOperational() : false);
            setBrakeLabel(handBrakeCheckBox, "Sprawny hamulec ręczny", "Niesprawny hamulec ręczny");
        }

        capacity = dictionaryTrainCar != null ? dictionaryTrainCar.getCapacity() : null;
    }

    /**
     * Sets the label and colour from the current checked state without waiting for a toggle.
     * fillForm needs this because the change listeners in initContent are registered after it
     * runs.
     */
    public <T extends CompoundButton> void setBrakeLabel(T btn, String checkedLabel, String notCheckedLabel) {
        if (btn.isChecked()) {
            btn.setText(checkedLabel);
            btn.setTextColor(getResources().getColor(ColorResources.common_theme_textColorPrimary));
        } else {
            btn.setText(notCheckedLabel);
            btn.setTextColor(getResources().getColor(ColorResources.common_theme_textColorSecondary));
        }
    }

    /**
     * Returns the car as JSON with the ADD_NEXT flag, which asks the caller to open the form
     * again, and OLD_NO so an edited car can be matched under its old number. The result code is
     * always RESULT_OK.
     */
    protected void finishWithResult(R7TrainCarBase trainCar, boolean addNext) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("TRAIN_CAR", GsonProvider.getDefaultGson().toJson(trainCar));
        returnIntent.putExtra("ADD_NEXT", addNext);
        returnIntent.putExtra("OLD_NO", oldNo);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * An empty vehicle number stops the save before any validation. Only new, externally numbered
     * cars go through confirmBrakeWeightThenSave. All other valid cars, including edits, finish at
     * once.
     */
    void saveTrainCar(boolean addNext) {
        if (TextUtils.isEmpty(vehicleInput.getText())) {
            ToastUtil.showToastSafely(getString(StringResourceIds.validation_train_car_not_selected));
            return;
        }

        R7TrainCarBase trainCar = new R7TrainCarBase();
        // fillFromForm fills the car and marks every invalid field in one pass, so the user sees
        // all errors at the same time and not one by one.
        final boolean valid = fillFromForm(trainCar);

        if (valid) {
            if (mode == null || mode == EditMode.New) {
                if (externalNumbering) {
                    confirmBrakeWeightThenSave(trainCar, addNext);
                    return;
                }
            }

            finishWithResult(trainCar, addNext);
        } else {
            ToastUtil.showSingleToast(getString(StringResourceIds.validation_fill_all_required_fields));
        }
    }

    private void confirmBrakeWeightThenSave(R7TrainCarBase trainCar, boolean addNext) {
        // With DOCTrainCarUpdateBrakeWeight off, the car is returned without the dialog. Otherwise
        // BrakeWeightCallback receives the car and the addNext flag, and this method does not
        // finish.
        if (ConfigHelper.getConfig().checkResources("DOCTrainCarUpdateBrakeWeight")) {
            BrakeWeightsDialogFragment bwdf = new BrakeWeightsDialogFragment();
            // The dialog receives the entered brake weight in only one slot: the full slot when
            // cargo is present, the empty slot otherwise (also when no cargo weight was entered).
            bwdf.setBrakeWeightEmpty(trainCar.getCargoWeight() != null && trainCar.getCargoWeight() > 0 ? 0 : trainCar.getBrakeWeight());
            bwdf.setBrakeWeightFull(trainCar.getCargoWeight() != null && trainCar.getCargoWeight() > 0 ? trainCar.getBrakeWeight() : 0);
            bwdf.setCallback(new BrakeWeightCallback(this, trainCar, addNext));
            // The dialog cannot be dismissed by tapping outside it, so the car can move on only
            // through its callback.
            bwdf.setCancelable(false);
            bwdf.show(getSupportFragmentManager(), "");
        } else {
            finishWithResult(trainCar, addNext);
        }
    }

    /**
     * Reads every input into trainCar, sets or clears the error on each layout, and returns false
     * if any required check failed. Missing cargo weight and missing product only show an error
     * and leave the result true. For example, length "12.345", weight "20" and axis count "4" with
     * all other fields valid store 12.35, 20.0 and 4.
     */
    private boolean fillFromForm(R7TrainCarBase trainCar) {
        boolean formValid = true;
        final String input = vehicleInput.getText().toString();
        if (ConfigHelper.getConfig().checkResources("R7TrainCarExternalEVNValidation") && externalNumbering) {
            // Keeps only digits, hyphens and whitespace before the checksum. For example, "AB
            // 12-3" becomes " 12-3". The filtered text, not the raw input, becomes the car number.
            final String evn = input.replaceAll("[^-\\s0-9]", "");
            if (!ChecksumValidator.isValidChecksum(evn)) {
                vehiclesLayout.setError(getString(StringResourceIds.invalidEvn));
                formValid = false;
            } else {
                trainCar.setNo(evn);
                vehiclesLayout.setErrorEnabled(false);
            }
        } else {
            trainCar.setNo(input);
        }

        // An empty length is a required-field error, while a non-numeric length is reset to "0"
        // and fails the greater-than-zero check. Text such as "null" therefore never reaches
        // parseDouble.
        if (!TextUtils.isEmpty(lengthInput.getText())) {
            if(!ViewUtils.isNumber(lengthInput, false)) {
                lengthInput.setText("0");
            }
            double length = Double.parseDouble(lengthInput.getText().toString());

            if (length > 0) {
                trainCar.setLength(roundToCents(length));
                lengthLayout.setErrorEnabled(false);
            } else {
                lengthLayout.setError(getString(StringResourceIds.lengthShouldBeGreaterThenZero));
                formValid = false;
            }
        } else {
            lengthLayout.setError(getString(StringResourceIds.lenghtIsRequired));
            formValid = false;
        }
        if (ViewUtils.isNumber(cargoWeightInput, false)) {
            double cargoWeight = Double.parseDouble(cargoWeightInput.getText().toString());
            // Over capacity, the cargo weight is not copied into the car. For example, a capacity
            // of 60 with 61.5 entered gives an error and formValid becomes false; 59.5 is stored.
            if (maxCargoWeightEnabled && capacity != null && cargoWeight > capacity) {
                cargoWeightLayout.setError(getString(StringResourceIds.cargoWeightIsOverCapacity));
                formValid = false;
            } else {
                trainCar.setCargoWeight(roundToCents(cargoWeight));
                cargoWeightLayout.setErrorEnabled(false);
            }
        } else {
            // This error is shown but formValid is left as it is, so a missing cargo weight does
            // not block saving.
            if (!passiveLocomotive && !addToComposition) {
                cargoWeightLayout.setError(getString(StringResourceIds.cargoWeightIsRequired));
            }
        }
        if (!TextUtils.isEmpty(weightInput.getText())) {

            // Text that is not a number, such as the literal "null" or a lone ".", would make
            // parseDouble throw, so it is turned into "0". The greater-than-zero check below then
            // rejects it.
            if(!ViewUtils.isNumber(weightInput, false)) {
                weightInput.setText("0");
            }

            double weight = Double.parseDouble(weightInput.getText().toString());
            if (weight > 0) {
                trainCar.setWeight(roundToCents(weight));
                weightLayout.setErrorEnabled(false);
            } else {
                weightLayout.setError(getString(StringResourceIds.weightShouldBeGreaterThenZero));
                formValid = false;
            }
        } else if (!addToComposition) {
            weightLayout.setError(getString(StringResourceIds.weightIsRequired));
            formValid = false;
        } else {
            if (addToComposition) {
                trainCar.setWeight(0.0);
            }
        }
        // Brake weight is stored rounded when it parses. Unlike weight and length, zero is
        // accepted here. In composition mode a missing value becomes 0.0.
        if (ViewUtils.isNumber(brakeWeightInput, false)) {
            double brakeWeight = Double.parseDouble(brakeWeightInput.getText().toString());
            trainCar.setBrakeWeight(roundToCents(brakeWeight));
            brakeWeightLayout.setErrorEnabled(false);
        } else if (!addToComposition) {
            brakeWeightLayout.setError(getString(StringResourceIds.brakeWeightIsRequired));
            formValid = false;
        }
        else if (addToComposition) {
            trainCar.setBrakeWeight(0.0);
        }
        if (!TextUtils.isEmpty(seriesInput.getText())) {
            trainCar.setSeries(seriesInput.getText().toString());
            seriesLayout.setErrorEnabled(false);
        } else {
            seriesLayout.setError(getString(StringResourceIds.seriesIsRequired));
            formValid = false;
        }
        if (!TextUtils.isEmpty(countryCodeInput.getText())) {
            trainCar.setCountryCode(countryCodeInput.getText().toString());
            countryCodeLayout.setErrorEnabled(false);
        } else{
            countryCodeLayout.setError(getString(StringResourceIds.countrycodeIsRequired));
            formValid = false;
        }
        // The placeholder position stores a null brake type. It is an error only for ordinary
        // train cars outside composition mode.
        if (brakeTypeSpinner.getSelectedItemPosition() != Scope.All.ordinal()) {
            trainCar.setBrakeType(brakeTypeSpinner.getSelectedItem().toString());
            ViewUtils.setSpinnerError(brakeTypeSpinner, null);
        } else {
            trainCar.setBrakeType(null);
            if (!passiveLocomotive && !addToComposition) {
                ViewUtils.setSpinnerError(brakeTypeSpinner, getString(StringResourceIds.brakeTypeIsRequired));
                formValid = false;
            }
        }
        if (!TextUtils.isEmpty(axisQtyInput.getText())) {

            // The same guard as for weight: text that is not a whole number becomes "0", which the
            // positivity check then rejects.
            if(!ViewUtils.isNumber(axisQtyInput, true)) {
                axisQtyInput.setText("0");
            }
            Integer axisQty = Integer.parseInt(axisQtyInput.getText().toString());
            if (axisQty > 0) {
                trainCar.setAxisQty(axisQty);
                axisQtyLayout.setErrorEnabled(false);
            } else {
                axisQtyLayout.setError(getString(StringResourceIds.axisShouldBeGreaterThenZero));
                formValid = false;
            }
        } else {
            axisQtyLayout.setError(getString(StringResourceIds.axisQtyIsRequired));
            formValid = false;
        }
        // The note number and its id are stored together, and only when the text is not empty. A
        // cleared field therefore drops the id as well.
        if (!TextUtils.isEmpty(consignmentNoteInput.getText())) {
            trainCar.setConsignmentNoteNo(consignmentNoteInput.getText().toString());
            trainCar.setConsignmentNoteId(consignmentNoteId);
        }
        // Stations are required except in composition mode. The stored id is whatever the last
        // pick or fill left in fromStationId or toStationId.
        if (!TextUtils.isEmpty(fromStationInput.getText())) {
            trainCar.setFromStationName(fromStationInput.getText().toString());
            trainCar.setFromStationId(fromStationId);
            fromStationLayout.setErrorEnabled(false);
        } else if (!addToComposition) {
            fromStationLayout.setError(getString(StringResourceIds.fromStationIsRequired));
            formValid = false;
        }
        if (!TextUtils.isEmpty(toStationInput.getText())) {
            trainCar.setToStationName(toStationInput.getText().toString());
            trainCar.setToStationId(toStationId);
            toStationLayout.setErrorEnabled(false);
        } else if (!addToComposition) {
            toStationLayout.setError(getString(StringResourceIds.toStationIsRequired));
            formValid = false;
        }
        if (!TextUtils.isEmpty(productInput.getText())) {
            trainCar.setProductName(productInput.getText().toString());
            trainCar.setProductId(productId);
            productLayout.setErrorEnabled(false);
        } else {
            if (!passiveLocomotive && !addToComposition) {
                productLayout.setError(getString(StringResourceIds.productIsRequired));
            }
        }
        // Owner is optional and only clears its error. Comments are stored only when not empty, so
        // blank text leaves the car's comments unset.
        if (!TextUtils.isEmpty(ownerInput.getText())) {
            trainCar.setOwnerId(ownerInput.getText().toString());
            ownerLayout.setErrorEnabled(false);
        }
        if (!TextUtils.isEmpty(commentsInput.getText())) {
            trainCar.setComments(commentsInput.getText().toString());
        }
        trainCar.setIsPassiveLocomotive(passiveLocomotive);

        // A hidden checkbox stores null rather than false, which tells a brake the vehicle lacks
        // apart from a brake that does not work.
        if (ConfigHelper.getConfig().checkResources("R7TrainCarBrakes")) {
            trainCar.setBrakeOperational(brakeCheckBox.getVisibility() == View.VISIBLE ? brakeCheckBox.isChecked() : null);
            trainCar.setHandBrakeOperational(handBrakeCheckBox.getVisibility() == View.VISIBLE ? handBrakeCheckBox.isChecked() : null);
        }

        return formValid;
    }

    /**
     * Chooses the brake weight from the cargo state and switches the product to or from the id
     * "560" with the literal name below. Cargo above zero with brakeWeightFull set writes the full
     * value, for example cargo "12" and full 40.0 give "40.0". Then, in order: an existing product
     * "560" is cleared with the comments; a cargo of exactly 0 writes brakeWeight and sets that
     * product; otherwise a brake field of zero or less gets brakeWeight.
     */
    final void adjustBrakeWeights() {
        Double brakeWeightInputVal = 0.0;
        // The brake field is read before the full-weight update below. Unparsable text leaves the
        // value at 0.0, which lets the last branch fill in brakeWeight.
        try { brakeWeightInputVal = Double.valueOf(brakeWeightInput.getText().toString()); } catch (Exception e) { }

        Double cargoWeight = null;
        // Cargo stays null when the field does not parse, for example when it is empty. The cargo
        // branches are then skipped.
        try { cargoWeight = Double.valueOf(cargoWeightInput.getText().toString()); } catch (Exception e) { }

        if (cargoWeight != null && cargoWeight > 0 && brakeWeightFull != null) {
            brakeWeightInput.setText(brakeWeightFull.toString());
        }

        // This branch is tested first, so while product "560" is set, the next call clears it
        // whatever the cargo weight is.
        if(productId!=null && productId.equals("560")) {
            productId = null;
            productInput.setText("");
            commentsInput.setText("");
        }
        else if(cargoWeight!=null && cargoWeight == 0) {
            brakeWeightInput.setText(brakeWeight.toString());
            productId = "560";
            productInput.setText("Wagony próżne");
            commentsInput.setText("");
        }
        else if(brakeWeightInputVal <= 0) {
            brakeWeightInput.setText(brakeWeight.toString());
        }
    }

    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialog, int actionId, boolean selected) {
        switch (actionId) {
            case 645:
                try {
                    // Picking any dictionary vehicle ends external numbering, so the EVN check and
                    // the brake weight dialog apply only to numbers typed after the 670 option.
                    externalNumbering = false;

                    if (!passiveLocomotive) {
                        TrainCar car = (TrainCar) dialog.getSelectedItem();
                        selectedVehicle = car;
                        // A vehicle whose number is already in the document is refused with a
                        // toast before any field changes. Each entry's getNo() is dereferenced, so
                        // a null number in trainCars would throw into the catch.
                        for (R7TrainCarBase r7TrainCar : trainCars) {
                            if (r7TrainCar.getNo().equals(car.getNo())) {
                                ToastUtil.showToastSafely(getString(StringResourceIds.validation_train_car_already_in_r7_document));
                                return;
                            }
                        }

                        vehicleInput.setText(car.getNo());
                        lengthInput.setText(Objects.toString(car.getLength(), "0"));
                        weightInput.setText(Objects.toString(car.getWeight(), "0"));
                        brakeWeightInput.setText(Objects.toString(car.getBrakeWeight(), ""));
                        brakeWeight = car.getBrakeWeight() == null ? 0.0 : car.getBrakeWeight();
                        brakeWeightFull = car.getBrakeWeightFull() != null ? car.getBrakeWeightFull() : 0.0;

                        seriesInput.setText(Objects.toString(car.getSeriesName(), ""));
                        axisQtyInput.setText(Objects.toString(car.getAxisQty(), "0"));
                        countryCodeInput.setText(Objects.toString(car.getCountryCode(), ""));
                        ownerInput.setText(Objects.toString(car.getOwnerId(), ""));

                        // The P default from R7BreakInP is applied only for new cars, never in
                        // Preview or Edit.
                        if (ConfigHelper.getConfig().checkResources("R7BreakInP") && mode != EditMode.Preview && mode != EditMode.Edit) {
                            brakeTypeSpinner.setSelection(Scope.P.ordinal());
                        }

                        if (ConfigHelper.getConfig().checkResources("R7TrainCarBrakes")) {
                            // A null getBrakeOn() or getHandBrakeOn() hides the matching checkbox.
                            brakeCheckBox.setVisibility(car.getBrakeOn() != null && car.getBrakeOn() ? View.VISIBLE : View.GONE);
                            handBrakeCheckBox.setVisibility(car.getHandBrakeOn() != null && car.getHandBrakeOn() ? View.VISIBLE : View.GONE);
                        }

                        capacity = car.getCapacity();

                        // prefillFromLastCar runs after the dictionary values, so with caching on,
                        // the last car's shared fields are written over them. The vehicle number
                        // is kept.
                        prefillFromLastCar();

                        R7TrainCarBase trainCar = new R7TrainCarBase();
                        // The throwaway car is filled only to mark invalid fields straight away.
                        // Its validity result is ignored.
                        fillFromForm(trainCar);

                        lockFilledFields();
                    }
                    else {
                        Locomotive selectedLocomotive = (Locomotive) dialog.getSelectedItem();
                        selectedVehicle = selectedLocomotive;
                        for (R7TrainCarBase r7TrainCar : trainCars){
                            if(r7TrainCar.getNo().equals(selectedLocomotive.getNo())) {
                                ToastUtil.showToastSafely(getString(StringResourceIds.validation_train_car_already_in_r7_document));
                                return;
                            }
                        }

                        vehicleInput.setText(selectedLocomotive.getNo());
                        lengthInput.setText(Objects.toString(selectedLocomotive.getLength(), "0"));
                        weightInput.setText(Objects.toString(selectedLocomotive.getWeight(), "0"));
                        brakeWeightInput.setText(Objects.toString(selectedLocomotive.getBrakeWeight(), "0"));
                        brakeWeight = selectedLocomotive.getBrakeWeight() != null ? selectedLocomotive.getBrakeWeight() : 0.0;
                        seriesInput.setText(Objects.toString(selectedLocomotive.getSeriesName(), ""));
                        axisQtyInput.setText(Objects.toString(selectedLocomotive.getAxisQty(), "0"));
                        ownerInput.setText(Objects.toString(selectedLocomotive.getOwnerId(), ""));
                        countryCodeInput.setText(Objects.toString(selectedLocomotive.getCountryCode(), ""));

                        lockFilledFields();
                    }

                    // After a pick the number can no longer be typed. A tap opens the picker
                    // again, and a listener is attached only if the field has none yet.
                    vehicleInput.setFocusable(false);
                    vehicleInput.setFocusableInTouchMode(false);
                    if (!vehicleInput.hasOnClickListeners())
                        vehicleInput.setOnClickListener(new TrainCarVehiclePickerClickListener(this));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 650:
                Station fromStation = (Station) dialog.getSelectedItem();
                fromStationInput.setText(fromStation.getName());
                // The station's SLK code is the id stored with the name and later copied into the
                // car.
                fromStationId = fromStation.getSlkCode();
                break;
            case 655:
                Station toStation = (Station) dialog.getSelectedItem();
                toStationInput.setText(toStation.getName());
                toStationId = toStation.getSlkCode();
                break;
            case 660:
                Product product = (Product) dialog.getSelectedItem();
                productInput.setText(product.getName());
                productId = product.getId();
                String rid = "";
                // With TrainCarsFullComment the comment joins the RID, "TWR" when the product is
                // loaded, and the sticker number in brackets; for example "X", loaded and "33"
                // give "XTWR(33)". Otherwise it is the RID alone, or empty. Either way, earlier
                // comments are replaced.
                if(ConfigHelper.getConfig().checkResources("TrainCarsFullComment")) {
                    rid = product.getRid() + (product.getTwrLoaded() ? "TWR" : "") + (!TextUtils.isEmpty(product.getWarningStickersNo()) ? ("(" + product.getWarningStickersNo() + ")") : "");
                }
                else {
                    rid =  !TextUtils.isEmpty(product.getRid()) ? product.getRid() : "";
                }
                commentsInput.setText(rid);
                break;
            case 670:
                // For ordinary train cars this empties the identity fields, brake weights,
                // capacity and consignment note, and reapplies last-car prefill. It then opens the
                // vehicle field for typing an external number. Passive locomotives ignore it.
                if (!passiveLocomotive) {
                    vehicleInput.setText("");
                    lengthInput.setText("");
                    weightInput.setText("");
                    brakeWeightInput.setText("");
                    brakeWeight = 0.0;
                    brakeWeightFull = 0.0;
                    seriesInput.setText("");
                    axisQtyInput.setText("");
                    countryCodeInput.setText("");
                    ownerInput.setText("");
                    capacity = null;
                    consignmentNoteId = null;
                    consignmentNoteInput.setText("");
                    clearConsignmentButton.setVisibility(View.GONE);
                    prefillFromLastCar();
                    if(ConfigHelper.getConfig().checkResources("TrainCarsAddExternalNumberKeyboard"))
                        vehicleInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    vehicleInput.setFocusable(true);
                    vehicleInput.setFocusableInTouchMode(true);
                    vehicleInput.requestFocus();
                    vehicleInput.setOnClickListener(null);
                    externalNumbering = true;
                }
                break;
        }
    }

    /**
     * The value goes through Double.toString so that BigDecimal rounds the decimal text, not its
     * binary expansion. For example, 2.345 becomes 2.35, whereas new BigDecimal(2.345) would round
     * down to 2.34.
     */
    private static double roundToCents(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 665 is used. A cancelled note screen leaves the
        // current note, its id and the clear button unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 665) {
            consignmentNoteId = data.getStringExtra("CONSIGNMENT_NOTE_ID");
            consignmentNoteInput.setText(data.getStringExtra("CONSIGNMENT_NOTE_NO"));
            clearConsignmentButton.setVisibility(!TextUtils.isEmpty(consignmentNoteInput.getText().toString()) && mode != EditMode.Preview ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // Pickers are dismissed when the activity pauses so that an open dialog is not left
        // loading.
        super.onPause();
        dismissPickers();
    }

    /**
     * The else-if chain dismisses at most one picker per call, checked in the order train car,
     * station, product, locomotive. Clearing autoLoad first marks that picker as already handled.
     */
    private void dismissPickers() {
        if (trainCarPicker != null && trainCarPicker.autoLoad) {
            trainCarPicker.autoLoad = false;
            trainCarPicker.dismiss();
        } else if (stationPicker != null && stationPicker.autoLoad) {
            stationPicker.autoLoad = false;
            stationPicker.dismiss();
        } else if (productPicker != null && productPicker.autoLoad) {
            productPicker.autoLoad = false;
            productPicker.dismiss();
        } else if (locomotivePicker != null && locomotivePicker.autoLoad) {
            locomotivePicker.autoLoad = false;
            locomotivePicker.dismiss();
        }
    }

    /**
     * With R7TrainCarReadOnlyIfExist, each identity field that holds a value other than empty (or
     * "0" for numbers, and "0.0" for length) becomes read-only. Empty fields stay editable.
     */
    public void lockFilledFields() {
        // Does nothing unless R7TrainCarReadOnlyIfExist is on. Calling it more than once only sets
        // the read-only state again from the current text.
        if (ConfigHelper.getConfig().checkResources("R7TrainCarReadOnlyIfExist")) {
            boolean axisQty = !TextUtils.isEmpty(axisQtyInput.getText()) && !axisQtyInput.getText().toString().equals("0");
            boolean lengh = !TextUtils.isEmpty(lengthInput.getText()) && !lengthInput.getText().toString().equals("0") && !lengthInput.getText().toString().equals("0.0");
            boolean series = !TextUtils.isEmpty(seriesInput.getText()) && !seriesInput.getText().toString().equals("");
            boolean countryCode = !TextUtils.isEmpty(countryCodeInput.getText()) && !countryCodeInput.getText().toString().equals("");
            boolean owner = !TextUtils.isEmpty(ownerInput.getText()) && !ownerInput.getText().toString().equals("");

            ViewUtils.setReadOnly(axisQty, axisQtyInput);
            ViewUtils.setReadOnly(lengh, lengthInput);
            ViewUtils.setReadOnly(series, seriesInput);
            ViewUtils.setReadOnly(countryCode, countryCodeInput);
            ViewUtils.setReadOnly(owner, ownerInput);


            // When length is locked, focus moves to the weight field, because the locked field can
            // no longer take input.
            if (!lengthInput.isEnabled())
                weightInput.requestFocus();
        }
    }
}
