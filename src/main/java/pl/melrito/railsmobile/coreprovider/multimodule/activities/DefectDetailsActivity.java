/*
 * Shows the details of one vehicle defect, passed as JSON in the VEHICLE_DEFECT extra, together
 * with the vehicle number and rolling-stock kind. initContent decodes the defect with the shared
 * Gson and looks up the vehicle's series in DictionaryRepository. For a train car or a locomotive
 * it takes the first match, and for any other kind it looks up nothing. populateViews then writes
 * each value into its text view only when it is non-null, so absent values keep whatever the
 * layout shows. The defect detail entries feed a DefectDetailsAdapter on the list view.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectDetailsInfo;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectInfo;
import pl.melrito.railsmobile.coreprovider.multimodule.models.RollingStockType;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

public class DefectDetailsActivity extends BaseActivity {

    /**
     * Decoded once in initContent and read by populateViews; never null after decoding, because
     * every field access below assumes it.
     */
    private VehicleDefectInfo vehicleDefect;
    private String vehicleNo;
    private TextView vehicleNoText;
    private TextView typeText;
    private TextView requestNoText;
    private TextView dateText;
    private RollingStockType vehicleKind;
    private TextView defectTypeText;
    private TextView defectTypeDetailLabel;
    private TextView workshopTypeText;
    private TextView workshopNameText;
    /**
     * Stays null when the kind is neither TrainCar nor Locomotive or the dictionary has no
     * matching vehicle, and then the type view is left untouched.
     */
    private String series;
    private ListView defectsList;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_defect_details);
        String defectJson = getIntent().getExtras().getString("VEHICLE_DEFECT");
        vehicleDefect = GsonProvider.getDefaultGson().fromJson(defectJson, VehicleDefectInfo.class);
        vehicleNo = getIntent().getExtras().getString("VEHICLE_NO");
        // The kind arrives as a Serializable enum value; a missing extra gives null, which matches
        // neither branch.
        vehicleKind = (RollingStockType) getIntent().getExtras().getSerializable("VEHICLE_KIND");
        if(vehicleKind == RollingStockType.TrainCar) {
            List<TrainCar> tcars = DictionaryRepository.findTrainCars(vehicleNo, null, null);
            if(!tcars.isEmpty()){
                // Only the first dictionary match is used, even if several entries share the
                // number.
                series = tcars.get(0).getSeries();
            }
        }
        else if(vehicleKind == RollingStockType.Locomotive) {
            // The explicit casts on the null arguments select a specific findLocomotives overload.
            List<Locomotive> lcars = DictionaryRepository.findLocomotives(vehicleNo, (String)null, (Boolean)null);
            if(!lcars.isEmpty()){
                series = lcars.get(0).getSeries();
            }
        }

        vehicleNoText = (TextView) findViewById(ViewIds.evn);
        typeText = (TextView) findViewById(ViewIds.type);
        requestNoText = (TextView) findViewById(ViewIds.requestNo);
        dateText = (TextView) findViewById(ViewIds.date);
        defectTypeText = (TextView) findViewById(ViewIds.defectType);
        defectTypeDetailLabel = (TextView) findViewById(ViewIds.defectTypeDetailTextView);
        defectsList = (ListView) findViewById(ViewIds.defectTypeDetail);
        workshopTypeText = (TextView) findViewById(ViewIds.workshopType);
        workshopNameText = (TextView) findViewById(ViewIds.workshopName);
        // Must run after all findViewById calls above, since it writes into those views.
        populateViews();
    }

    private void populateViews(){
        if(series != null) {
            typeText.setText(series);
        }

        if(vehicleNo != null) {
            vehicleNoText.setText(vehicleNo);
        }

        if(vehicleDefect.getRequestNo() != null) {
            requestNoText.setText(vehicleDefect.getRequestNo());
        }
        if(vehicleDefect.getDate() != null) {
            // Dates are shown with the shared short date format; a null date leaves the layout
            // text.
            dateText.setText(DateFormats2.shortDateFormat.format(vehicleDefect.getDate()));
        }

        if(vehicleDefect.getTypeName() != null) {
            defectTypeText.setText(vehicleDefect.getTypeName());
        }

        if(vehicleDefect.getDefects() != null) {
            // The list is copied into an array of exactly its size, which toArray then fills in
            // place; for example three detail entries give an array of length 3 for the adapter.
            VehicleDefectDetailsInfo[] dinfo = new VehicleDefectDetailsInfo[vehicleDefect.getDefects().size()];
            vehicleDefect.getDefects().toArray(dinfo);
            DefectDetailsAdapter adapter = new DefectDetailsAdapter(this, this, dinfo, null);
            defectsList.setAdapter(adapter);
        }
        else{
            // With no detail entries the label is blanked and the list view gets no adapter, so it
            // stays empty.
            defectTypeDetailLabel.setText("");
        }
        if(vehicleDefect.getWorkshopTypeName() != null) {
            workshopTypeText.setText(vehicleDefect.getWorkshopTypeName());
        }

        if(vehicleDefect.getWorkshopName() != null) {
            workshopNameText.setText(vehicleDefect.getWorkshopName());
        }
    }
}
