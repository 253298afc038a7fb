/*
 * Collects the values for a bulk edit of several train cars. The form has one checkbox per field,
 * a brake-type spinner and picker dialogs for stations, product and consignment note. initContent
 * reads the panel, the train-car list and the ids of the cars to edit from intent extras as JSON,
 * then binds views, fills the spinner and attaches listeners; every listener gets this activity.
 * Each picker tags its dialog with a primary index, and onItemSelected uses that number to decide
 * which field gets the chosen item. Picked items are held twice: the display name in an EditText
 * and the code or id in a String field.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.ProductAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.StationAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Implements ItemSelectionListener so that the dictionary dialogs opened here report their choice
 * back through onItemSelected.
 */
public class MassEditTrainCarsActivity
        extends BaseActivity implements ItemSelectionListener {

    FloatingActionButton btnFindConsignmentNote;
    FloatingActionButton btnFindFromStation;
    FloatingActionButton btnFindToStation;
    FloatingActionButton btnFindProduct;
    EditText cargoWeightInput;
    EditText weightInput;
    EditText brakeWeightInput;
    EditText ownerInput;
    EditText countryCodeInput;
    EditText fromStationInput;
    EditText toStationInput;
    EditText productInput;
    EditText consignmentNoInput;
    EditText commentsInput;
    /**
     * These four strings hold the code or id of the last picked item, while the matching EditText
     * shows only its name; each stays null until that picker returns a choice.
     */
    String fromStationId;
    String toStationId;
    String productId;
    String consignmentNoId;
    TextView brakeTypeLabel;
    Spinner brakeTypeSpinner;
    CheckBox cargoWeightCheckbox;
    CheckBox weightCheckbox;
    CheckBox brakeWeightCheckbox;
    CheckBox brakeTypeCheckbox;
    CheckBox ownerCheckbox;
    CheckBox countryCodeCheckbox;
    CheckBox consignmentNoCheckbox;
    CheckBox fromStationCheckbox;
    CheckBox toStationCheckbox;
    CheckBox productCheckbox;
    CheckBox commentsCheckbox;
    /**
     * Filled from the PANEL extra in initContent; stays null when that extra is missing or empty.
     */
    private Panel panel;
    /**
     * Filled from the TRAIN_CARS extra; stays null when that extra is absent or empty.
     */
    ArrayList<R7TrainCar> trainCars;
    /**
     * Filled from TRAIN_CARS_TO_MASS_EDIT and shown in trainCarsLabel; stays null without that
     * extra.
     */
    ArrayList<String> trainCarsToMassEdit;
    private TextView trainCarsLabel;

    /**
     * Opens a single-select station dialog whose primary index tells onItemSelected whether the
     * choice fills the from-station or the to-station field; any other side leaves the index
     * unset.
     */
    void showStationPicker(StationSide stationSide) {
        final ChooseDictionaryDialogFragment<Station> chooseDialog = new ChooseDictionaryDialogFragment<>();
        chooseDialog.setAdapter(new StationAdapter(this));
        chooseDialog.setMultiSelect(false);
        switch (stationSide) {
            case FromStation:
                // 650 and 655 must match the from and to cases in onItemSelected, or the picked
                // station is dropped silently.
                chooseDialog.setPrimaryIndex(650);
                break;
            case ToStation:
                chooseDialog.setPrimaryIndex(655);
                break;
            default:
                break;
        }
        chooseDialog.show(getSupportFragmentManager(), this.getString(R.string.title_traction_vehicle));
    }

    /**
     * Opens a single-select product dialog tagged 660; onItemSelected then fills productInput and
     * productId from the choice.
     */
    final void showProductPicker() {
        final ChooseDictionaryDialogFragment<Product> chooseDialog = new ChooseDictionaryDialogFragment<>();
        chooseDialog.setAdapter(new ProductAdapter(this));
        chooseDialog.setMultiSelect(false);
        chooseDialog.setPrimaryIndex(660);
        chooseDialog.show(getSupportFragmentManager(), this.getString(R.string.title_products));
    }

    /**
     * Opens a single-select dialog tagged 665; onItemSelected reads the choice as a Product and
     * fills consignmentNoInput and consignmentNoId.
     */
    final void showConsignmentNotePicker() {
        final ChooseDictionaryDialogFragment<Product> chooseDialog = new ChooseDictionaryDialogFragment<>();
        chooseDialog.setAdapter(new ProductAdapter(this));
        chooseDialog.setMultiSelect(false);
        chooseDialog.setPrimaryIndex(665);
        chooseDialog.show(getSupportFragmentManager(), this.getString(R.string.title_consignment_note));
    }

    /**
     * Needs brakeTypeSpinner already bound, so initContent calls it after bindViews.
     */
    private void setupBrakeTypeSpinner() {
        ArrayAdapter<String> adapter = new MassEditTrainCarsAdapter(this, this, android.R.layout.simple_spinner_dropdown_item);
        // Specify the layout to use when the list of choices appears

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Order sets the positions: 0 is P, 1 is G, and 2 is the localized brake-type label.
        adapter.add("P");
        adapter.add("G");
        adapter.add(getString(R.string.r7_vehicle_brake_type));

        // Apply the adapter to the spinner
        brakeTypeSpinner.setAdapter(adapter);

        // The first selection is the position equal to whatever count MassEditTrainCarsAdapter
        // reports once the three items are in.
        brakeTypeSpinner.setSelection(adapter.getCount());
        // The listener is added after setSelection, so that first selection is already in place
        // when it is attached.
        brakeTypeSpinner.setOnItemSelectedListener(
                new MassEditSpinnerSelectionListener(this, adapter)
        );
    }

    /**
     * Binds every field and attaches the click and toggle listeners; later setup in initContent
     * reads these fields, so it has to run first.
     */
    private void bindViews() {
        btnFindConsignmentNote = (FloatingActionButton) findViewById(R.id.btn_find_consignment_note);
        btnFindFromStation = (FloatingActionButton) findViewById(R.id.btn_find_from_station);
        btnFindToStation = (FloatingActionButton) findViewById(R.id.btn_find_to_station);
        btnFindProduct = (FloatingActionButton) findViewById(R.id.btn_find_product);

        // Must be bound here, because initContent writes the list of cars to edit into it
        // afterward.
        trainCarsLabel = (TextView) findViewById(R.id.trainCarsTextView);

        cargoWeightInput = ((EditText) findViewById(R.id.input_cargo_weight));
        weightInput = ((EditText) findViewById(R.id.input_weight));
        brakeWeightInput = ((EditText) findViewById(R.id.input_brake_weight));
        ownerInput = ((EditText) findViewById(R.id.input_owner));
        countryCodeInput = ((EditText) findViewById(R.id.input_country_code));

        brakeTypeLabel = ((TextView) findViewById(R.id.label_break_type));
        brakeTypeSpinner = ((Spinner) findViewById(R.id.input_brake_type));

        // Tapping any of these four picker text fields goes to a listener, just as their search
        // buttons do.
        fromStationInput = (EditText) findViewById(R.id.input_find_from_station);
        fromStationInput.setOnClickListener(new MassEditFromStationFieldListener(this));

        toStationInput = (EditText) findViewById(R.id.input_find_to_station);
        toStationInput.setOnClickListener(new MassEditToStationFieldListener(this));

        productInput = (EditText) findViewById(R.id.input_find_product);
        productInput.setOnClickListener(new MassEditProductFieldListener(this));

        consignmentNoInput = (EditText) findViewById(R.id.input_find_consignment_note);
        consignmentNoInput.setOnClickListener(new MassEditNoOpListener(this));

        commentsInput = (EditText) findViewById(R.id.input_comments);

        //region checkbox binding
        this.cargoWeightCheckbox = (CheckBox) findViewById(R.id.cargoWeightCheckbox);
        // Each checkbox gets its own toggle listener, created with this activity.
        this.cargoWeightCheckbox.setOnCheckedChangeListener(new MassEditCargoWeightToggleListener(this));

        this.weightCheckbox = (CheckBox) findViewById(R.id.weightCheckbox);
        this.weightCheckbox.setOnCheckedChangeListener(new MassEditWeightToggleListener(this));

        this.brakeWeightCheckbox = (CheckBox) findViewById(R.id.brakeWeightCheckbox);
        this.brakeWeightCheckbox.setOnCheckedChangeListener(new MassEditBrakeWeightToggleListener(this));

        this.brakeTypeCheckbox = (CheckBox) findViewById(R.id.brakeTypeCheckbox);
        this.brakeTypeCheckbox.setOnCheckedChangeListener(new MassEditBrakeTypeToggleListener(this));

        this.ownerCheckbox = (CheckBox) findViewById(R.id.ownerCheckbox);
        this.ownerCheckbox.setOnCheckedChangeListener(new MassEditOwnerToggleListener(this));

        this.countryCodeCheckbox = (CheckBox) findViewById(R.id.countryCodeCheckbox);
        this.countryCodeCheckbox.setOnCheckedChangeListener(new MassEditCountryCodeToggleListener(this));

        this.consignmentNoCheckbox = (CheckBox) findViewById(R.id.consignmentNoCheckbox);
        this.consignmentNoCheckbox.setOnCheckedChangeListener(new MassEditConsignmentNoToggleListener(this));

        this.fromStationCheckbox = (CheckBox) findViewById(R.id.fromStationCheckbox);
        this.fromStationCheckbox.setOnCheckedChangeListener(new MassEditFromStationToggleListener(this));

        this.toStationCheckbox = (CheckBox) findViewById(R.id.toStationCheckbox);
        this.toStationCheckbox.setOnCheckedChangeListener(new MassEditToStationToggleListener(this));

        this.productCheckbox = (CheckBox) findViewById(R.id.productCheckbox);
        this.productCheckbox.setOnCheckedChangeListener(new MassEditProductToggleListener(this));

        this.commentsCheckbox = (CheckBox) findViewById(R.id.commentsCheckbox);
        this.commentsCheckbox.setOnCheckedChangeListener(new MassEditCommentsToggleListener(this));
        //endregion

        cargoWeightCheckbox.setChecked(false);
        // These resets come after the listeners are attached, and Android fires a checked-change
        // callback only when the state actually changes. So only a box that starts out checked
        // reaches its toggle listener here.
        weightCheckbox.setChecked(false);
        brakeWeightCheckbox.setChecked(false);
        brakeTypeCheckbox.setChecked(false);
        ownerCheckbox.setChecked(false);
        countryCodeCheckbox.setChecked(false);
        consignmentNoCheckbox.setChecked(false);
        fromStationCheckbox.setChecked(false);
        toStationCheckbox.setChecked(false);
        productCheckbox.setChecked(false);
        commentsCheckbox.setChecked(false);
    }

    /**
     * Startup order matters: content view, JSON extras, views, spinner, target list, then
     * listeners and the passive-mode row hiding.
     */
    @Override
    protected void initContent(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_mass_edit_train_cars);
        this.showTitle(this.getString(R.string.r7_add_trainCars));
        ViewUtils.prepareActivity(this);

        // TextUtils.isEmpty covers both a missing and an empty extra; in either case panel stays
        // null.
        final String panelJson = this.getIntent().getStringExtra("PANEL");
        if (!TextUtils.isEmpty(panelJson)) {
            // A type token gives Gson the full generic type for deserializing.
            Type type = new MassEditPanelTypeToken(MassEditTrainCarsActivity.this).getType();
            panel = GsonProvider.getDefaultGson().fromJson(panelJson, type);
        }

        final String trainCarsJson = this.getIntent().getStringExtra("TRAIN_CARS");
        // Same null-or-empty guard as for PANEL, written out by hand.
        if (trainCarsJson != null && !trainCarsJson.isEmpty()) {
            Type type = new MassEditTrainCarListTypeToken(MassEditTrainCarsActivity.this).getType();
            trainCars = GsonProvider.getDefaultGson().fromJson(trainCarsJson, type);
        }

        this.bindViews();
        this.setupBrakeTypeSpinner();

        String trainCarsToMassEditJson = getIntent().getStringExtra("TRAIN_CARS_TO_MASS_EDIT");
        if (trainCarsToMassEditJson != null && !trainCarsToMassEditJson.isEmpty()) {
            Type type = new MassEditStringListTypeToken(this).getType();
            trainCarsToMassEdit = GsonProvider.getDefaultGson().fromJson(trainCarsToMassEditJson, type);
            // Shows the list's toString, so the ids ["12","15"] appear as [12, 15].
            trainCarsLabel.setText(trainCarsToMassEdit.toString());
        }
        // Bind click listeners
        this.btnFindConsignmentNote.setOnClickListener(new MassEditConsignmentNoteButtonListener(this));

        this.btnFindFromStation.setOnClickListener(new MassEditFromStationButtonListener(this));

        this.btnFindToStation.setOnClickListener(new MassEditToStationButtonListener(this));

        this.btnFindProduct.setOnClickListener(new MassEditProductButtonListener(this));

        final AppCompatButton buttonSave = (AppCompatButton) MassEditTrainCarsActivity.this.findViewById(R.id.btn_add_train_car);
        buttonSave.setOnClickListener(new MassEditSaveListener(this));

        final AppCompatButton buttonCancel = (AppCompatButton) MassEditTrainCarsActivity.this.findViewById(R.id.btn_cancel);
        buttonCancel.setOnClickListener(new MassEditCancelListener(this));

        // Defaults to false, so the product rows stay visible unless the caller asks for passive
        // mode.
        final boolean passive = this.getIntent().getBooleanExtra("ONLY_PASSIVE", false);
        if (passive) {
            final TableRow productMassRow = (TableRow) findViewById(R.id.product_mass_row);
            final TableRow productRow = (TableRow) findViewById(R.id.product_row);
            // Null checks let a layout without these rows load without a crash.
            if (productMassRow != null) {
                productMassRow.setVisibility(View.GONE);
            }

            if (productRow != null) {
                productRow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * primarySelector is the primary index set by the picker that opened the dialog, and value is
     * not read. Stations keep their SLK code and products keep their id, while each input shows
     * the name. An index with no case here changes nothing.
     */
    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialog, int primarySelector, boolean value) {
        switch (primarySelector) {
            case 655:
                // The cast holds only because a 655 dialog is always opened with a StationAdapter.
                final Station station2 = (Station) dialog.getSelectedItem();
                this.toStationInput.setText(station2.getName());
                this.toStationId = station2.getSlkCode();
                break;
            case 665:
                final Product agreement = (Product) dialog.getSelectedItem();
                this.consignmentNoInput.setText(agreement.getName());
                this.consignmentNoId = agreement.getId();
                break;
            case 650:
                final Station station1 = (Station) dialog.getSelectedItem();
                this.fromStationInput.setText(station1.getName());
                this.fromStationId = station1.getSlkCode();
                break;
            case 660:
                final Product product = (Product) dialog.getSelectedItem();

                this.productInput.setText(product.getName());
                this.productId = product.getId();
                break;
            default:
                break;
        }
    }
}
