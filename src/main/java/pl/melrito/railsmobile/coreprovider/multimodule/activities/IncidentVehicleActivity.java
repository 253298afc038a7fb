/*
 * Form for recording a fault on one train car or locomotive, launched with a mode flag and the
 * vehicle id. initContent checks the id against the dictionary and, on failure, shows a toast and
 * finishes with RESULT_CANCELED. Otherwise it builds an IncidentVehicle stamped with the current
 * time and user login, then wires the buttons, the description watcher, the optional DSAT checkbox
 * and the optional defect type and subtype spinners. Several fields are package-private so the
 * listener classes, which get this activity, can read and update them. saveIncidentVehicle wraps
 * the model in a Document queued for sending and returns its JSON to the caller.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.config.User;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Defect;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.multimodule.models.WorkOrderType;
import pl.melrito.railsmobile.coreprovider.multimodule.util.StringUtils;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

public class IncidentVehicleActivity extends BaseActivity {
    /**
     * The model being edited; the listeners update it, and saving serializes it as it stands at
     * that moment.
     */
    IncidentVehicle incidentVehicle;
    private boolean trainCarMode = false;
    private String vehicleId;
    AppCompatButton saveButton;
    private AppCompatButton cancelButton;
    Calendar calendar;
    private ProgressDialog progressDialog;
    private TextView defectTypeLabel;
    private TextView defectSubtypeLabel;
    Spinner defectTypeSpinner;
    Spinner defectSubtypeSpinner;
    /**
     * Location name to the defects at that location, filled by getDefectsByLocation when the type
     * lookup is enabled; its keys are the type spinner entries.
     */
    Map<String, List<Defect>> defectsByLocation;
    /**
     * Backing list of the subtype spinner's ArrayAdapter, which keeps this same list, so changing
     * it and notifying the adapter changes the spinner entries.
     */
    List<Defect> subtypeDefects;
    LinearLayout defectsLayout;
    private CheckBox isDefectCheckBox;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.multimodule_activity_incident_vehicle);
        showTitle(getString(StringResourceIds.add_fault));
        progressDialog = new ProgressDialog(this);

        final CheckBox dsatCheckbox = (CheckBox) findViewById(ViewIds.dsatCheckbox);

        final Intent intent = getIntent();
        // A missing flag means false, so the locomotive branch is used and LOCOMOTIVE_ID is read.
        trainCarMode = intent.getBooleanExtra("TRAINCAR_MODE", false);
        if(trainCarMode) {
            vehicleId = getIntent().getStringExtra("TRAINCAR_ID");
            if(vehicleId == null) {
                ToastUtil.showToastSafely(getString(StringResourceIds.rst_incident_BadVehicleId));
                finishCancelled();
                // The return stops the rest of initialization from running on an activity that is
                // already finishing.
                return;
            }
            // Only the existence of a dictionary entry is checked; the entry itself is not kept.
            List<TrainCar> tcars = DictionaryRepository.findTrainCars(vehicleId, null, null);
            if(tcars == null || tcars.size() == 0) {
                ToastUtil.showToastSafely(getString(StringResourceIds.rst_incident_badDictId));
                finishCancelled();
                return;
            }
        }else {
            vehicleId = getIntent().getStringExtra("LOCOMOTIVE_ID");
            if(vehicleId == null) {
                ToastUtil.showToastSafely(getString(StringResourceIds.rst_incident_BadVehicleId));
                finishCancelled();
                return;
            }
            List<Locomotive> lcars = DictionaryRepository.findLocomotives(vehicleId, (String) null, (Boolean) null);
            if(lcars == null || lcars.size() == 0) {
                ToastUtil.showToastSafely(getString(StringResourceIds.rst_incident_badDictId));
                finishCancelled();
                return;
            }
        }
        calendar = Calendar.getInstance();
        incidentVehicle = new IncidentVehicle();
        // The creation time is fixed when the form opens, not when it is saved.
        incidentVehicle.setCreateDate(calendar.getTime());
        incidentVehicle.setCreatedByWorkerId(UserContext.getCurrentUser().getLogin());
        if(trainCarMode){
            incidentVehicle.setTrainCarId(vehicleId);
        }else{
            incidentVehicle.setLocomotiveId(vehicleId);
        }

        // The train-car flag is passed as the isElectric argument, so train cars query defects
        // with isDiesel false and locomotives with isDiesel true.
        setupDefectLookup(trainCarMode);

        cancelButton = (AppCompatButton) findViewById(ViewIds.btn_cancel);
        cancelButton.setOnClickListener(new FinishCancelledListener(this));

        saveButton = (AppCompatButton) findViewById(ViewIds.btn_save);

        // INVISIBLE keeps the button's space in the layout. The fresh model's own validity decides
        // whether saving is offered at the start.
        saveButton.setVisibility(incidentVehicle.isValid() ? View.VISIBLE : View.INVISIBLE);
        saveButton.setOnClickListener(new SaveClickListener(this));

        EditText infoView = (EditText) findViewById(ViewIds.input_incident_vehicle_date);
        // The date and worker views are filled once from the model and not read back.
        infoView.setText(DateFormats2.dateTimeMinuteFormat.format(incidentVehicle.getCreateDate()));

        infoView = (EditText) findViewById(ViewIds.input_incident_vehicle_worker_full_name);
        infoView.setText(incidentVehicle.getCreatedByWorkerId());

        EditText otherText = (EditText) findViewById(ViewIds.input_incident_vehicle_description);
        otherText.setText(incidentVehicle.getDescription());
        otherText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        otherText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        otherText.addTextChangedListener(new DescriptionTextWatcher(this));

        // The DSAT checkbox gets a listener only when the DSATIncidentsVisible resource is
        // enabled; otherwise it is hidden and inert.
        if(!ConfigHelper.getConfig().checkResources("DSATIncidentsVisible")){
            dsatCheckbox.setVisibility(View.GONE);
        }else {
            dsatCheckbox.setOnCheckedChangeListener(new DsatCheckedListener(this));
        }
    }

    /**
     * For each type code found for the work-order type, it fetches the defects and groups them by
     * trimmed location name. Defects with a blank location are skipped. Defects already in a
     * location's list (by equals) are not added again. For example, locations " Cab" and "Cab"
     * both land under key "Cab". HashMap gives no key order, so the spinner order is not sorted.
     */
    public Map<String, List<Defect>> getDefectsByLocation(WorkOrderType woTypeId, boolean isElectric,
                                                                  Boolean isDefect)
    {
        boolean isDiesel = negate(isElectric);
        Map<String, List<Defect>> locDefects = new HashMap<String, List<Defect>>();
        // The enum ordinal is the dictionary id, so reordering WorkOrderType constants would
        // change which rows are queried.
        List<String> typeCodes = DictionaryRepository.findTypeCodes(woTypeId.ordinal(), isDiesel);
        for (String code : typeCodes)
        {
            List<Defect> defects = DictionaryRepository.findDefects(woTypeId.ordinal(), isDiesel, isDefect, code);
            if (defects != null)
            {
                for (Defect def : defects)
                {
                    if (!StringUtils.isBlank(def.getLocationName()))
                    {
                        String locationName = def.getLocationName().trim();
                        if (!StringUtils.isBlank(locationName))
                        {
                            List<Defect> locList;
                            if (!locDefects.containsKey(locationName))
                            {
                                locList = new ArrayList<Defect>();
                            }
                            else
                            {
                                locList = locDefects.get(locationName);
                            }

                            // contains relies on Defect.equals, so a defect returned for two type
                            // codes is listed once per location.
                            if(locList != null && !locList.contains(def)){
                                locList.add(def);
                                // put is needed for a newly created list; for an existing key it
                                // stores the same list again.
                                locDefects.put(locationName, locList);
                            }
                        }
                    }
                }
            }
        }
        return locDefects;
    }

    private boolean negate(boolean input){
        return !input;
    }

    private void setupDefectLookup(boolean isElectric)
    {
        // lookup panel inits ////////////////////////
        isDefectCheckBox = (CheckBox) findViewById(ViewIds.cb_incident_isDefect);
        defectsLayout = (LinearLayout) findViewById(ViewIds.ll_defects);
        defectTypeSpinner = (Spinner) findViewById(ViewIds.sp_defect_type);
        defectSubtypeSpinner = (Spinner) findViewById(ViewIds.sp_defect_subtype);
        defectTypeLabel = (TextView) findViewById(ViewIds.tv_defect_type_label);
        defectSubtypeLabel = (TextView) findViewById(ViewIds.tv_defects_subtype_label);

        // The whole lookup panel depends on the IncidentVehicleShowTypeLookup resource; without
        // it, both the checkbox and the spinner block are hidden.
        if (ConfigHelper.getConfig().checkResources("IncidentVehicleShowTypeLookup"))
        {
            isDefectCheckBox.setVisibility(View.VISIBLE);
            isDefectCheckBox.setOnCheckedChangeListener(new DefectCheckedListener(this));

            // The initial load always asks for entries with isDefect true.
            defectsByLocation = getDefectsByLocation(WorkOrderType.DAMAGE, isElectric, true);
            subtypeDefects = new ArrayList<Defect>();
            defectTypeSpinner.setVisibility(View.VISIBLE);
            List<String> typeList = new ArrayList<String>();
            // With no locations, the type spinner is already visible but gets no adapter or
            // listener, and the subtype spinner is left as the layout defines it.
            if(defectsByLocation.isEmpty()){
                return;
            }
            for (String item : defectsByLocation.keySet())
            {
                typeList.add(item);
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, typeList);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            defectTypeSpinner.setAdapter(dataAdapter);
            defectTypeSpinner.setOnItemSelectedListener(new DefectTypeSelectedListener(this));

            defectSubtypeSpinner.setVisibility(View.VISIBLE);
            // The subtype adapter starts empty; its entries are shown by ArrayAdapter through
            // Defect.toString.
            ArrayAdapter<Defect> defectDataAdapter = new ArrayAdapter<Defect>(this,
                    android.R.layout.simple_spinner_dropdown_item, subtypeDefects);
            defectSubtypeSpinner.setAdapter(defectDataAdapter);
            defectSubtypeSpinner.setOnItemSelectedListener(new DefectSubtypeSelectedListener(this));

        }
        else
        {
            isDefectCheckBox.setVisibility(View.GONE);
            defectsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so the cancel listener can call it; the result intent carries no extras.
     */
    final void finishCancelled() {
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    /**
     * An invalid model only shows a toast and keeps the form open. A valid one becomes a Document
     * of type IncidentVehicle with empty id and number and the model JSON as details. It is queued
     * for sending, a locomotive sync is broadcast, and the activity finishes with RESULT_OK.
     */
    final void saveIncidentVehicle() {
        if(!incidentVehicle.isValid()){
            ToastUtil.showToastSafely(getString(StringResourceIds.rst_incident_notValid));
            return;
        }
        User user = UserContext.getCurrentUser();

        Document doc = new Document();
        doc.setDetailsContent(GsonProvider.getDefaultGson().toJson(incidentVehicle));
        doc.setId("");
        doc.setNo("");
        doc.setType("IncidentVehicle");

        if(user != null) {
            // Creator login is set only when a user is signed in; otherwise the document has no
            // creator.
            doc.setCreateBy(user.getLogin());
        }

        // The document date is the save time, while the incident's own date stays the time the
        // form was opened.
        Calendar calendar = Calendar.getInstance();
        doc.setCreateDate(calendar.getTime());

        DocumentManager.queueForSend(doc);
        ToastUtil.showToastSafely(getString(StringResourceIds.msg_document_saved_for_sending));

        DictionaryRepository.broadcastLocomotiveSync();

        Intent data = new Intent();
        data.putExtra("MESSAGE", getString(StringResourceIds.msg_document_saved_for_sending));
        // The caller gets the same JSON that was queued, so it can show the new entry without
        // reloading.
        data.putExtra("NEW_INCIDENT", GsonProvider.getDefaultGson().toJson(incidentVehicle));
        setResult(RESULT_OK, data);
        finish();
    }
}
