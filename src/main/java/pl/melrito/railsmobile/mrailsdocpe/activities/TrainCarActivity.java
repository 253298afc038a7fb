/*
 * Lets the user add, edit or preview one train car or passive locomotive of a rail document, and
 * hands the result back as JSON. initContent reads the intent extras: the passive-locomotive flag,
 * the cars already in the document, default stations, an optional car to edit and a mode. It then
 * wires the views and either fills the form from the given car or opens the vehicle picker at
 * once. Picker dialogs report back through onItemSelected under fixed request codes, which copy
 * dictionary data into the visible fields and into id fields held apart from that text.
 * updateBrakeWeight keeps the brake weight and the empty-wagon product in step with the cargo
 * weight, and submit returns a car only when collectCar finds every required field valid.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.SpinnerSetup;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.LocomotiveDictionaryAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.ProductAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.StationAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.TrainCarDictionaryAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.types.Scope;
import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Result contract: the caller receives extra TRAIN_CAR, the collected car as JSON, and extra
 * ADD_NEXT, which tells which add button was used. isPassiveLocomotive decides which picker opens
 * and whether cargo weight, brake type and product are required.
 */
public class TrainCarActivity extends BaseActivity implements ItemSelectionListener {
    /**
     * Set to true once a TRAIN_CAR extra has been parsed. It stops the vehicle picker from opening
     * automatically over a form that is already filled.
     */
    Boolean hasExistingCar = false;
    private TextInputLayout vehiclesLayout, lengthLayout, cargoWeightLayout, weightLayout, brakeWeightLayout, seriesLayout,
            ownerLayout, countryCodeLayout, brakeTypeLayout, axisQtyLayout, fromStationLayout, toStationLayout,
            productLayout, consignmentNoteLayout, commentsLayout;
    private EditText findVehicleField, lengthField, cargoWeightField, weightField, brakeWeightField, seriesField,
            ownerField, countryCodeField, axisQtyField, fromStationField, toStationField, productField,
            consignmentNoteField, commentsField;
    private TextView brakeTypeLabel;
    private Spinner brakeTypeSpinner;
    /**
     * Ids kept apart from the display text of their fields. They are set by the pickers, the
     * intent or fillFields, and collectCar copies them into the car next to the matching names.
     */
    private String productId, fromStationId, toStationId, consignmentNoteId;
    private Panel panel;
    /**
     * Cars already in the document. They are read only by the duplicate-number check when a
     * vehicle is picked, and they are never null after initContent.
     */
    private ArrayList<R7TrainCar> trainCars;
    /**
     * Taken first from the intent, then replaced by the stored car's own flag when an existing car
     * is given.
     */
    private Boolean isPassiveLocomotive;
    /**
     * Null means plain add mode, where both add buttons stay visible.
     */
    private EditMode mode;
    /**
     * Empty and loaded brake weights of the picked vehicle. They stay at 0.0 until a pick or a
     * dictionary match in fillFields sets them, and updateBrakeWeight writes one of them into the
     * brake weight field.
     */
    private Double brakeWeight = 0.0;
    private Double brakeWeightFull = 0.0;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_train_car);

        // The title chosen from this flag is set again in edit mode, after the flag may have been
        // replaced by the stored car.
        isPassiveLocomotive = getIntent().getBooleanExtra("IS_PASSIVE_LOCOMOTIVE", false);

        if (!isPassiveLocomotive) {
            showTitle(getString(R.string.r7_add_trainCars));
        }
        else {
            showTitle(getString(R.string.r7_addPassiveLocomotive));
        }

        ViewUtils.prepareActivity(this);

        String panelStr = getIntent().getStringExtra("PANEL");

        // The panel is parsed only for non-empty text, so it stays null when the extra is missing.
        if (!TextUtils.isEmpty(panelStr)) {
            Type type = new PanelTypeToken2(this).getType();
            panel = GsonProvider.getDefaultGson().fromJson(panelStr, type);
        }

        String trainCarsStr = getIntent().getStringExtra("TRAIN_CARS");

        // A missing or empty list extra gives an empty list, so the duplicate check never meets
        // null.
        if (trainCarsStr != null && !trainCarsStr.isEmpty()) {
            Type type = new TrainCarListTypeToken2(this).getType();
            trainCars = GsonProvider.getDefaultGson().fromJson(trainCarsStr, type);
        }
        else {
            trainCars = new ArrayList<>();
        }

        // These station defaults prefill both fields below, and fillFields overwrites them when an
        // existing car is passed.
        fromStationId = getIntent().getStringExtra("fromStationId");
        String fromStationName = getIntent().getStringExtra("fromStationName");

        toStationId = getIntent().getStringExtra("toStationId");
        String toStationName = getIntent().getStringExtra("toStationName");

        vehiclesLayout = findViewById(R.id.input_layout_vehicles);
        lengthLayout = findViewById(R.id.input_layout_length);
        cargoWeightLayout = findViewById(R.id.input_layout_cargo_weight);
        weightLayout = findViewById(R.id.input_layout_weight);
        brakeWeightLayout = findViewById(R.id.input_layout_brake_weight);
        seriesLayout = findViewById(R.id.input_layout_series);
        ownerLayout = findViewById(R.id.input_layout_owner);
        countryCodeLayout = findViewById(R.id.input_layout_country_code);
        brakeTypeLayout = findViewById(R.id.input_layout_break_type);
        axisQtyLayout = findViewById(R.id.input_layout_axis_qty);
        fromStationLayout = findViewById(R.id.input_layout_from_station);
        toStationLayout = findViewById(R.id.input_layout_to_station);
        productLayout = findViewById(R.id.input_layout_product);
        consignmentNoteLayout = findViewById(R.id.input_layout_consignment_note);
        commentsLayout = findViewById(R.id.input_layout_comments);

        findVehicleField = findViewById(R.id.input_find_vehicle);
        findVehicleField.setOnClickListener(new TrainCarNumberFieldListener(this));
        lengthField = findViewById(R.id.input_length);
        cargoWeightField = findViewById(R.id.input_cargo_weight);
        cargoWeightField.addTextChangedListener(new CargoWeightTextWatcher(this));
        weightField = findViewById(R.id.input_weight);
        brakeWeightField = findViewById(R.id.input_brake_weight);
        seriesField = findViewById(R.id.input_series);
        ownerField = findViewById(R.id.input_owner);
        countryCodeField = findViewById(R.id.input_country_code);
        brakeTypeLabel = findViewById(R.id.label_break_type);
        brakeTypeSpinner = findViewById(R.id.input_brake_type);
        // Spinner positions are "P", "G" and then the placeholder. collectCar treats the position
        // equal to Scope.All's ordinal as nothing chosen, so this order has to match the Scope
        // constants.
        SpinnerSetup.setupSpinner(this, brakeTypeSpinner, brakeTypeLabel, new String[]{"P", "G", getString(R.string.r7_vehicle_brake_type)});
        axisQtyField = findViewById(R.id.input_axis_qty);
        fromStationField = findViewById(R.id.input_find_from_station);
        fromStationField.setText(fromStationName);
        fromStationField.setOnClickListener(new TrainCarFromStationFieldListener(this));
        toStationField = findViewById(R.id.input_find_to_station);
        toStationField.setText(toStationName);
        toStationField.setOnClickListener(new TrainCarToStationFieldListener(this));
        productField = findViewById(R.id.input_find_product);
        productField.setOnClickListener(new TrainCarProductFieldListener(this));
        consignmentNoteField = findViewById(R.id.input_find_consignment_note);
        consignmentNoteField.setOnClickListener(new TrainCarNoOpListener(this));
        commentsField = findViewById(R.id.input_comments);

        final FloatingActionButton findTrainCarButton = findViewById(R.id.btn_find_vehicle);
        findTrainCarButton.setOnClickListener(new TrainCarFindButtonListener(this));

        final FloatingActionButton findConsignmentNoteButton = findViewById(R.id.btn_find_consignment_note);
        findConsignmentNoteButton.setOnClickListener(new TrainCarConsignmentNoteButtonListener(this));

        final FloatingActionButton findFromStationButton = findViewById(R.id.btn_find_from_station);
        findFromStationButton.setOnClickListener(new TrainCarFromStationButtonListener(this));

        final FloatingActionButton findToStationButton = findViewById(R.id.btn_find_to_station);
        findToStationButton.setOnClickListener(new TrainCarToStationButtonListener(this));

        final FloatingActionButton findProductButton = findViewById(R.id.btn_find_product);
        findProductButton.setOnClickListener(new TrainCarProductButtonListener(this));

        final AppCompatButton addTrainCar = findViewById(R.id.btn_add_train_car);
        addTrainCar.setOnClickListener(new TrainCarAddListener(this));

        final AppCompatButton addTrainCarAndNext = findViewById(R.id.btn_add_train_car_and_next);
        addTrainCarAndNext.setOnClickListener(new TrainCarAddNextListener(this));


        final AppCompatButton cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new TrainCarCancelListener(this));

        String trainCarStr = getIntent().getStringExtra("TRAIN_CAR");

        // Editing or previewing a stored car: the find button is hidden, so the vehicle number
        // cannot be changed from it.
        if (!TextUtils.isEmpty(trainCarStr)) {
            Type type = new TrainCarTypeToken(this).getType();
            R7TrainCar trainCar = GsonProvider.getDefaultGson().fromJson(trainCarStr, type);

            findTrainCarButton.setVisibility(View.GONE);
            hasExistingCar = true;

            // Reading the flag here, before the view hiding and the edit title below, makes both
            // follow the stored car rather than the intent.
            isPassiveLocomotive = trainCar.getIsPassiveLocomotive();

            fillFields(trainCar);
            // The return value is ignored and the object is not kept. The call's lasting effect is
            // that fields failing validation show their errors as soon as the form opens.
            collectCar(trainCar);
        }

        if (!hasExistingCar) {
            showVehiclePicker();
        }

        // Hides the inputs that collectCar does not require for a passive locomotive.
        if (isPassiveLocomotive) {
            brakeTypeSpinner.setVisibility(View.GONE);
            brakeTypeLabel.setVisibility(View.GONE);
            cargoWeightField.setVisibility(View.GONE);
            productField.setVisibility(View.GONE);
            findProductButton.setVisibility(View.GONE);
        }

        mode = (EditMode)getIntent().getSerializableExtra("MODE");

        if (mode != null) {
            // Preview makes every input read-only and hides every add and find button, leaving
            // only cancel to leave the screen.
            if (mode == EditMode.Preview) {
                ViewUtils.makeReadOnly(findVehicleField);
                ViewUtils.makeReadOnly(lengthField);
                ViewUtils.makeReadOnly(cargoWeightField);
                ViewUtils.makeReadOnly(weightField);
                ViewUtils.makeReadOnly(brakeWeightField);
                ViewUtils.makeReadOnly(seriesField);
                ViewUtils.makeReadOnly(ownerField);
                ViewUtils.makeReadOnly(countryCodeField);
                ViewUtils.makeReadOnly(brakeTypeLabel);
                ViewUtils.makeReadOnly(brakeTypeSpinner);
                ViewUtils.makeReadOnly(axisQtyField);
                ViewUtils.makeReadOnly(fromStationField);
                ViewUtils.makeReadOnly(toStationField);
                ViewUtils.makeReadOnly(productField);
                ViewUtils.makeReadOnly(consignmentNoteField);
                ViewUtils.makeReadOnly(commentsField);

                addTrainCar.setVisibility(View.GONE);
                addTrainCarAndNext.setVisibility(View.GONE);
                findConsignmentNoteButton.setVisibility(View.GONE);
                findFromStationButton.setVisibility(View.GONE);
                findProductButton.setVisibility(View.GONE);
                findToStationButton.setVisibility(View.GONE);
                findTrainCarButton.setVisibility(View.GONE);
            }
            else if (mode == EditMode.Edit) {
                if (!isPassiveLocomotive) {
                    showTitle(getString(R.string.r7_edit_trainCars));
                }
                else {
                    showTitle(getString(R.string.r7_edit_passiveLocomotive));
                }

                addTrainCar.setText(R.string.btn_save);
                addTrainCarAndNext.setVisibility(View.GONE);
            }
        }
    }

    /**
     * addNext is passed back to the caller untouched. The activity closes only when validation
     * passes.
     */
    void submit(boolean addNext) {
        Intent result = new Intent();

        // The vehicle number is checked first. Without it the method returns before collectCar, so
        // no field errors are shown.
        if (TextUtils.isEmpty(findVehicleField.getText())) {
            String msg = getString(R.string.validation_train_car_not_selected);
            ToastUtil.showToastSafely(msg);

            return;
        }

        // A new object is filled from the form, so only what collectCar copies ends up in the
        // result.
        R7TrainCar trainCar = new R7TrainCar();

        // When validation fails the activity stays open, with the field errors left visible.
        if (collectCar(trainCar)) {
            result.putExtra("TRAIN_CAR", GsonProvider.getDefaultGson().toJson(trainCar));
            result.putExtra("ADD_NEXT", addNext);

            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Copies a stored car into the form and restores the hidden ids. A null cargo or brake weight
     * leaves its field empty, so collectCar will later report it as missing.
     */
    private void fillFields(R7TrainCar trainCar) {
        findVehicleField.setText(trainCar.getNo());
        lengthField.setText(String.valueOf(trainCar.getLength()));

        if (trainCar.getCargoWeight() != null) {
            cargoWeightField.setText(String.valueOf(trainCar.getCargoWeight()));
        }

        weightField.setText(String.valueOf(trainCar.getWeight()));

        if (trainCar.getBrakeWeight() != null) {
            brakeWeightField.setText(String.valueOf(trainCar.getBrakeWeight()));
        }

        seriesField.setText(trainCar.getSeries());
        countryCodeField.setText(trainCar.getCountryCode());
        if (trainCar.getBrakeType() != null && !trainCar.getBrakeType().isEmpty()) {
            // The saved brake type text is read back through Scope.valueOf, and its ordinal is
            // used as the spinner position. For example, "G" selects position 1 only if Scope
            // declares its constants in the spinner's order.
            brakeTypeSpinner.setSelection(Scope.valueOf(trainCar.getBrakeType()).ordinal());
        } else {
            brakeTypeSpinner.setSelection(Scope.All.ordinal());
        }

        axisQtyField.setText(String.valueOf(trainCar.getAxisQty()));
        consignmentNoteId = trainCar.getConsignmentNoteId();
        consignmentNoteField.setText(trainCar.getConsignmentNoteNo());
        fromStationField.setText(trainCar.getFromStationName());
        fromStationId = trainCar.getFromStationId();
        toStationField.setText(trainCar.getToStationName());
        toStationId = trainCar.getToStationId();
        productField.setText(trainCar.getProductName());
        productId = trainCar.getProductId();
        ownerField.setText(trainCar.getOwnerId());
        commentsField.setText(trainCar.getComments());

        // Looks the vehicle up in the dictionary by number to restore both brake weights for
        // updateBrakeWeight. When nothing is found they keep their current values, 0.0 on a fresh
        // screen.
        TrainCar dictTrainCar = DictionaryRepository.findTrainCarById(trainCar.getNo());
        if (dictTrainCar != null) {
            brakeWeight = dictTrainCar.getBrakeWeight();
            brakeWeightFull = dictTrainCar.getBrakeWeightFull();
        }
    }

    /**
     * Validates every field without stopping at the first failure, so all errors appear together.
     * It writes each valid value into trainCar and clears that field's error. It returns false
     * when any required field fails; for example, a length of "0" sets the greater-than-zero
     * error, and the remaining fields are still checked.
     */
    private boolean collectCar(R7TrainCar trainCar) {
        boolean isValid = true;

        trainCar.setNo(findVehicleField.getText().toString());

        if (ViewUtils.isNumber(lengthField, false)) {
            // Numeric fields are checked before parsing, so text that is not a number sets the
            // required error.
            double length = Double.parseDouble(lengthField.getText().toString());
            if (length > 0) {
                trainCar.setLength(length);
                lengthLayout.setErrorEnabled(false);
            }
            else {
                lengthLayout.setError(getString(R.string.lengthShouldBeGreaterThenZero));
                isValid = false;
            }
        } else {
            lengthLayout.setError(getString(R.string.lenghtIsRequired));
            isValid = false;
        }

        // Any parsed number is accepted, including 0 or a negative value. The field is required
        // only for train cars, not for passive locomotives.
        if (ViewUtils.isNumber(cargoWeightField, false)) {
            trainCar.setCargoWeight(Double.parseDouble(cargoWeightField.getText().toString()));
            cargoWeightLayout.setErrorEnabled(false);
        } else {
            if (!isPassiveLocomotive) {
                cargoWeightLayout.setError(getString(R.string.cargoWeightIsRequired));
                isValid = false;
            }
        }

        if (ViewUtils.isNumber(weightField, false)) {
            double weight = Double.parseDouble(weightField.getText().toString());
            if (weight > 0) {
                trainCar.setWeight(weight);
                weightLayout.setErrorEnabled(false);
            }
            else {
                weightLayout.setError(getString(R.string.weightShouldBeGreaterThenZero));
                isValid = false;
            }
        } else {
            weightLayout.setError(getString(R.string.weightIsRequired));
            isValid = false;
        }

        // Like cargo weight, any parsed number passes, but here the field is required for every
        // vehicle type.
        if (ViewUtils.isNumber(brakeWeightField, false)) {
            trainCar.setBrakeWeight(Double.parseDouble(brakeWeightField.getText().toString()));
            brakeWeightLayout.setErrorEnabled(false);
        } else {
            brakeWeightLayout.setError(getString(R.string.brakeWeightIsRequired));
            isValid = false;
        }

        if (!TextUtils.isEmpty(seriesField.getText())) {
            trainCar.setSeries(seriesField.getText().toString());
            seriesLayout.setErrorEnabled(false);
        } else {
            seriesLayout.setError(getString(R.string.seriesIsRequired));
            isValid = false;
        }

        if (!TextUtils.isEmpty(countryCodeField.getText())) {
            trainCar.setCountryCode(countryCodeField.getText().toString());
            countryCodeLayout.setErrorEnabled(false);
        } else {
            countryCodeLayout.setError(getString(R.string.countrycodeIsRequired));
            isValid = false;
        }

        // The placeholder position stores a null brake type, and that counts as an error only for
        // train cars.
        if (brakeTypeSpinner.getSelectedItemPosition() != Scope.All.ordinal()) {
            trainCar.setBrakeType(brakeTypeSpinner.getSelectedItem().toString());
            ViewUtils.setSpinnerError(brakeTypeSpinner, null);
        } else {
            trainCar.setBrakeType(null);
            if (!isPassiveLocomotive) {
                ViewUtils.setSpinnerError(brakeTypeSpinner, getString(R.string.brakeTypeIsRequired));
                isValid = false;
            }
        }

        // The axis count is parsed as an Integer and must be above zero, so "0" gets the
        // greater-than-zero error rather than the required one.
        if (ViewUtils.isNumber(axisQtyField, true)) {
            Integer axisQty = Integer.parseInt(axisQtyField.getText().toString());
            if (axisQty > 0) {
                trainCar.setAxisQty(axisQty);
                axisQtyLayout.setErrorEnabled(false);
            }
            else {
                axisQtyLayout.setError(getString(R.string.axisShouldBeGreaterThenZero));
                isValid = false;
            }
        } else {
            axisQtyLayout.setError(getString(R.string.axisQtyIsRequired));
            isValid = false;
        }

        // The name decides validity, while the id is copied as currently held. It can be null when
        // a name came from the intent without an id.
        if (!TextUtils.isEmpty(fromStationField.getText())) {
            trainCar.setFromStationName(fromStationField.getText().toString());
            trainCar.setFromStationId(fromStationId);
            fromStationLayout.setErrorEnabled(false);
        } else {
            fromStationLayout.setError(getString(R.string.fromStationIsRequired));
            isValid = false;
        }

        if (!TextUtils.isEmpty(toStationField.getText())) {
            trainCar.setToStationName(toStationField.getText().toString());
            trainCar.setToStationId(toStationId);
            toStationLayout.setErrorEnabled(false);
        } else {
            toStationLayout.setError(getString(R.string.toStationIsRequired));
            isValid = false;
        }

        // Product is optional for a passive locomotive, and its id comes from the last pick, the
        // stored car or updateBrakeWeight.
        if (!TextUtils.isEmpty(productField.getText())) {
            trainCar.setProductName(productField.getText().toString());
            trainCar.setProductId(productId);
            productLayout.setErrorEnabled(false);
        } else {
            if (!isPassiveLocomotive) {
                productLayout.setError(getString(R.string.productIsRequired));
                isValid = false;
            }
        }

        if (!TextUtils.isEmpty(ownerField.getText())) {
            trainCar.setOwnerId(ownerField.getText().toString());
            ownerLayout.setErrorEnabled(false);
        } else {
            ownerLayout.setError(getString(R.string.ownerIsRequired));
            isValid = false;
        }

        // Comments are optional and are left unset on the car when empty.
        if (!TextUtils.isEmpty(commentsField.getText())) {
            trainCar.setComments(commentsField.getText().toString());
        }

        // The consignment note is optional, and its id is copied only together with non-empty
        // visible text.
        if (!TextUtils.isEmpty(consignmentNoteField.getText())) {
            trainCar.setConsignmentNoteId(consignmentNoteId);
            trainCar.setConsignmentNoteNo(consignmentNoteField.getText().toString());
        }

        trainCar.setIsPassiveLocomotive(isPassiveLocomotive);

        return isValid;
    }

    /**
     * It reads only the cargo weight text and the two stored brake weights. For example, with no
     * product set, typing "20" writes brakeWeightFull, while "0" writes brakeWeight and sets
     * product "560". After that, typing "5" writes brakeWeightFull again and clears the product,
     * because 5 is not 0. Clearing the field makes the value null, which removes a "560" product
     * or else writes brakeWeight.
     */
    final void updateBrakeWeight() {
        Double bw = null;

        try {
            // Any parse failure, such as empty text or "-", leaves bw null instead of propagating.
            bw = Double.valueOf(cargoWeightField.getText().toString());
        } catch (Exception e) {}

        // A positive cargo weight writes the loaded brake weight.
        if (bw != null && bw > 0) {
            brakeWeightField.setText(brakeWeightFull.toString());
        }

        // product "560" marks empty wagons
        if (null != productId && productId.equals("560") && (bw == null || bw != 0)) {
            productId = null;
            productField.setText("");
        }
        else {
            // An explicit cargo weight of 0 switches to the "560" product and the empty brake
            // weight; a negative value, or text that does not parse, only resets the brake weight.
            if (bw != null && bw == 0) {
                brakeWeightField.setText(brakeWeight.toString());
                productId = "560";
                productField.setText("Wagony próżne");
            }
            else if (bw == null || bw < 0) {
                brakeWeightField.setText(brakeWeight.toString());
            }
        }
    }

    /**
     * The train-car dialog adds an extra entry configured with code 670, which onItemSelected
     * handles as manual entry of a new car. Both dialogs report a chosen vehicle under code 645.
     */
    final void showVehiclePicker() {
        if (!isPassiveLocomotive) {
            ChooseDictionaryDialogFragment<TrainCar> dialog = new ChooseDictionaryDialogFragment<>();
            dialog.setAdapter(new TrainCarDictionaryAdapter(this));
            dialog.setMultiSelect(false);

            dialog.configure(getString(R.string.new_traincar), 670);
            dialog.setPrimaryIndex(645);
            dialog.show(getSupportFragmentManager(), getString(R.string.title_trainCars));
        }
        else {
            ChooseDictionaryDialogFragment<Locomotive> dialog = new ChooseDictionaryDialogFragment<>();
            dialog.setAdapter(new LocomotiveDictionaryAdapter(this));
            dialog.setMultiSelect(false);

            dialog.setPrimaryIndex(645);
            dialog.show(getSupportFragmentManager(), getString(R.string.title_traction_vehicle));
        }
    }

    /**
     * The side picks the code, 650 for the origin and 655 for the destination, so one dialog type
     * can fill either station field in onItemSelected.
     */
    void showStationPicker(StationSide stationSide) {
        ChooseDictionaryDialogFragment<Station> dialog = new ChooseDictionaryDialogFragment<>();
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
     * The chosen product comes back under code 660.
     */
    final void showProductPicker() {
        ChooseDictionaryDialogFragment<Product> dialog = new ChooseDictionaryDialogFragment<>();
        dialog.setAdapter(new ProductAdapter(this));
        dialog.setMultiSelect(false);

        dialog.setPrimaryIndex(660);
        dialog.show(getSupportFragmentManager(), getString(R.string.title_products));
    }

    /**
     * The chosen item comes back as a Product under code 665, whose name and id fill the
     * consignment-note field and id.
     */
    final void showConsignmentNotePicker() {
        ChooseDictionaryDialogFragment<Product> dialog = new ChooseDictionaryDialogFragment<>();
        dialog.setAdapter(new ProductAdapter(this));
        dialog.setMultiSelect(false);

        dialog.setPrimaryIndex(665);
        dialog.show(getSupportFragmentManager(), getString(R.string.title_consignment_note));
    }

    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialog, int requestCode, boolean isSelected) {
        // Each case casts the dialog's selected item to the type its picker lists. The codes must
        // stay in step with the ones passed to configure and setPrimaryIndex above.
        switch (requestCode) {
            // Manual entry clears the vehicle data and both stored brake weights, and keeps
            // stations, cargo weight, product and comments. The number field becomes editable, and
            // its click listener is removed so taps no longer reopen a picker.
            case 670: {
                if (!isPassiveLocomotive) {
                    findVehicleField.setText("");
                    lengthField.setText("");
                    weightField.setText("");
                    brakeWeightField.setText("");
                    brakeWeight = 0.0;
                    brakeWeightFull = 0.0;
                    seriesField.setText("");
                    axisQtyField.setText("");
                    countryCodeField.setText("");
                    ownerField.setText("");

                    findVehicleField.setFocusable(true);
                    findVehicleField.setFocusableInTouchMode(true);
                    findVehicleField.requestFocus();
                    findVehicleField.setOnClickListener(null);
                }
            }
            break;

            case 645: {
                if (!isPassiveLocomotive) {
                    TrainCar trainCar = (TrainCar)dialog.getSelectedItem();

                    // Numbers are compared with equals. A vehicle already in the document shows a
                    // toast and returns, leaving the form unchanged.
                    for (R7TrainCar r7TrainCar : trainCars) {
                        if (r7TrainCar.getNo().equals(trainCar.getNo())) {
                            String msg = getString(R.string.validation_train_car_already_in_r7_document);
                            ToastUtil.showToastSafely(msg);

                            return;
                        }
                    }

                    // Fills the form from the dictionary entry and stores both brake weights, so
                    // later cargo-weight edits can swap between them.
                    findVehicleField.setText(trainCar.getNo());
                    lengthField.setText(trainCar.getLength().toString());
                    weightField.setText(trainCar.getWeight().toString());
                    brakeWeightField.setText(trainCar.getBrakeWeight().toString());
                    brakeWeight = trainCar.getBrakeWeight();
                    brakeWeightFull = trainCar.getBrakeWeightFull();
                    seriesField.setText(trainCar.getSeriesName());
                    axisQtyField.setText(trainCar.getAxisQty().toString());
                    countryCodeField.setText(trainCar.getCountryCode());
                    ownerField.setText(trainCar.getOwnerId());
                }
                else {
                    Locomotive locomotive = (Locomotive)dialog.getSelectedItem();

                    for (R7TrainCar r7TrainCar : trainCars) {
                        if (r7TrainCar.getNo().equals(locomotive.getNo())) {
                            String msg = getString(R.string.validation_train_car_already_in_r7_document);
                            ToastUtil.showToastSafely(msg);

                            return;
                        }
                    }

                    // The locomotive copy writes no country code and no loaded brake weight, so
                    // those keep their previous values.
                    findVehicleField.setText(locomotive.getNo());
                    lengthField.setText(locomotive.getLength().toString());
                    weightField.setText(locomotive.getWeight().toString());
                    brakeWeightField.setText(locomotive.getBrakeWeight().toString());
                    brakeWeight = locomotive.getBrakeWeight();
                    seriesField.setText(locomotive.getSeriesName());
                    axisQtyField.setText(locomotive.getAxisQty().toString());
                    ownerField.setText(locomotive.getOwnerId());
                }

                // A non-focusable field does not take typing, so a tap reaches its click listener
                // instead.
                findVehicleField.setFocusable(false);
                findVehicleField.setFocusableInTouchMode(false);

                // Only adds a listener when none exists, so picking repeatedly does not replace
                // the one set in initContent.
                if (!findVehicleField.hasOnClickListeners()) {
                    findVehicleField.setOnClickListener(new TrainCarPickerReopenListener(this));
                }
            }
            break;

            // The station's name goes into the visible field and its code becomes the id that
            // collectCar stores.
            case 650: {
                Station station = (Station)dialog.getSelectedItem();
                fromStationField.setText(station.getName());
                fromStationId = station.getSlkCode();
            }
            break;

            case 655: {
                Station station = (Station)dialog.getSelectedItem();
                toStationField.setText(station.getName());
                toStationId = station.getSlkCode();
            }
            break;

            // Picking a product also overwrites the comments field with the product's rid,
            // replacing any typed comment.
            case 660: {
                Product product = (Product)dialog.getSelectedItem();
                productField.setText(product.getName());
                productId = product.getId();
                commentsField.setText(product.getRid());
            }
            break;

            case 665: {
                Product consignmentNote = (Product)dialog.getSelectedItem();
                consignmentNoteField.setText(consignmentNote.getName());
                consignmentNoteId = consignmentNote.getId();
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
