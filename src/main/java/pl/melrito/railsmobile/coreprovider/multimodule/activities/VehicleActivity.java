/*
 * Shows the details of one rolling-stock vehicle, either a locomotive or a train car, chosen
 * through intent extras. initContent binds the views and hides the rows that don't apply to the
 * vehicle kind. It then fills them from one of three sources: a complete VehicleInfo passed as
 * VEHICLE_INFO, a bare vehicle object passed as VEHICLE, or a GetVehicleInfo service call.
 * showVehicleInfo renders a complete VehicleInfo, fills the document list and, when configuration
 * allows, attaches an incident fragment. vehicleKind is read once from the intent and steers each
 * of these branches.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.IconIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.business.InfoManager;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.VehicleDocumentAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.GetVehicleInfoParams;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7LocomotiveBase;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleInfo;
import pl.melrito.railsmobile.coreprovider.multimodule.models.RollingStockType;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.IncidentVehicleFragment;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

public class VehicleActivity extends BaseActivity {

    /**
     * Defaults to "" so the equality check in initContent works when nothing else assigns it; it is
     * overwritten from the extras, which must carry "VEHICLE_NO".
     */
    String vehicleNo = "";
    /**
     * Read from the VEHICLE_KIND extra. It decides which rows are hidden, whether the book button
     * shows, and which incident resource key and fragment argument are used.
     */
    private RollingStockType vehicleKind;
    /**
     * Set only from the VEHICLE_INFO extra. When it is present, the header is rendered from it
     * with no service call.
     */
    private VehicleInfo vehicleInfo = null;

    private ImageView statusVehicleImage;
    private TextView evnView;
    private TextView dispatcherView;
    private TextView userView;
    private TextView ownerView;
    private Button bookButton;
    private TextView identificationNoView;
    private TextView inventoryNoView;
    private TextView typeView;
    private TextView seriesTypeView;
    private TextView tractionTypeView;
    private TextView ecmView;
    private TextView nextReviewView;
    private TextView isAuthorisedStatusView;
    private Button isAuthorisedButton;
    private TextView vehicleStatusView;
    private TextView inspectionStatusView;
    private Button inspectionStatusButton;
    private TextView equipmentStatusView;
    private Button equipmentStatusButton;
    private RecyclerView documentsRecycler;
    private VehicleDocumentAdapter documentsAdapter;

    /**
     * Rows that initContent hides depending on the vehicle kind.
     */
    private TableRow isAuthorisedRow, tractionTypeRow, seriesTypeRow;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById lookup below, or every lookup
        // returns null.
        setContentView(LayoutIds.activity_vehicle);

        // getExtras() is dereferenced directly, so the intent must carry extras. The VEHICLE_KIND
        // extra must hold a RollingStockType, because a null kind makes the enum switch further
        // down throw a NullPointerException.
        vehicleNo = getIntent().getExtras().getString("VEHICLE_NO");
        vehicleKind = (RollingStockType) getIntent().getSerializableExtra("VEHICLE_KIND");
        vehicleInfo = (VehicleInfo) getIntent().getSerializableExtra("VEHICLE_INFO");
        // Becomes true once a VEHICLE extra has filled the header. This stops the service call at
        // the end of initContent when no VEHICLE_INFO was supplied.
        boolean vehicleFromIntent = false;

        //init from layout
        seriesTypeRow = (TableRow) this.findViewById(ViewIds.seriesTypeTableRow);
        tractionTypeRow = (TableRow) this.findViewById(ViewIds.tractionTypeTableRow);
        isAuthorisedRow = (TableRow) this.findViewById(ViewIds.isAuthorisedTableRow);
        evnView = (TextView) this.findViewById(ViewIds.evn);
        dispatcherView = (TextView) this.findViewById(ViewIds.dispatcher);
        userView = (TextView) this.findViewById(ViewIds.user);
        ownerView = (TextView) this.findViewById(ViewIds.owner);
        identificationNoView = (TextView) this.findViewById(ViewIds.identificationNo);
        inventoryNoView = (TextView) this.findViewById(ViewIds.inventoryNo);
        typeView = (TextView) this.findViewById(ViewIds.type);
        seriesTypeView = (TextView) this.findViewById(ViewIds.seriesType);
        ecmView = (TextView) this.findViewById(ViewIds.ecm);
        tractionTypeView = (TextView) this.findViewById(ViewIds.tractionType);
        nextReviewView = (TextView) this.findViewById(ViewIds.nextReviewView);

        isAuthorisedStatusView = (TextView) this.findViewById(ViewIds.isAuthorisedStatusNameTextView);
        vehicleStatusView = (TextView) this.findViewById(ViewIds.vehicleStatusNameTextView);
        inspectionStatusView = (TextView) this.findViewById(ViewIds.inspectionStatusNameTextView);
        equipmentStatusView = (TextView) this.findViewById(ViewIds.equipmentStatusNameTextView);

        isAuthorisedButton = (Button) this.findViewById(ViewIds.isAuthorised);
        statusVehicleImage = (ImageView) this.findViewById(ViewIds.statusVehicle);
        inspectionStatusButton = (Button) this.findViewById(ViewIds.statusInspection);
        equipmentStatusButton = (Button) this.findViewById(ViewIds.statusEquipment);
        bookButton = (Button) this.findViewById(ViewIds.vehicleBook);

        //without a vehicle number the vehicle itself is passed in the intent
        if(vehicleNo.equals("")){
            // The VEHICLE extra must match the kind: an R7TrainCarBase for TrainCar, an
            // R7LocomotiveBase for Locomotive. Otherwise the cast throws. Any other kind leaves
            // vehicleFromIntent false.
            if(vehicleKind == RollingStockType.TrainCar){
                R7TrainCarBase trainCar = (R7TrainCarBase) getIntent().getSerializableExtra("VEHICLE");
                this.evnView.setText(trainCar.getNo());
                typeView.setText(StringResourceIds.title_trainCars);
                this.seriesTypeView.setText(trainCar.getSeries());
                vehicleFromIntent = true;
            }
            // A locomotive also shows its driver name in the user field. A train car leaves that
            // field as the layout defines it.
            if(vehicleKind == RollingStockType.Locomotive){
                R7LocomotiveBase locomotive = (R7LocomotiveBase) getIntent().getSerializableExtra("VEHICLE");
                this.evnView.setText(locomotive.getNo());
                this.userView.setText(locomotive.getLocDriverName());
                typeView.setText(StringResourceIds.vehicle_tractionVehicle);
                seriesTypeView.setText(locomotive.getSeries());
                vehicleFromIntent = true;
            }
        }


        // Locomotives hide the series row, and train cars hide the authorisation and traction
        // rows. The permission block in showVehicleInfo is therefore filled only for locomotives,
        // which keep the authorisation row.
        switch (vehicleKind) {
            case Locomotive:
                showTitle(getString(StringResourceIds.vehicle_tractionVehicle));
                seriesTypeRow.setVisibility(View.GONE);
                break;
            case TrainCar:
                showTitle(getString(StringResourceIds.vehicle_trainCar));
                isAuthorisedRow.setVisibility(View.GONE);
                tractionTypeRow.setVisibility(View.GONE);
                break;
        }


        // Precedence is a passed VehicleInfo first, then a passed vehicle object, then a service
        // call. Example: kind Locomotive with a VEHICLE extra and no VEHICLE_INFO shows only the
        // number, driver, type and series, and never calls the service.
        if (vehicleInfo != null) {
            showVehicleInfo(vehicleInfo);
        }else if(!vehicleFromIntent){
            loadVehicleInfo();
        }
    }

    /**
     * Sends the vehicle number, the kind and the current user's login as the driver id to the RST
     * service's GetVehicleInfo operation as Gson JSON. The reply goes to a VehicleInfoCallback
     * built with this activity and VehicleInfo.class.
     */
    public void loadVehicleInfo() {
        final VehicleInfoCallback callback = new VehicleInfoCallback(this, VehicleInfo.class, this);

        GetVehicleInfoParams params = new GetVehicleInfoParams();
        params.setVehicleId(vehicleNo);
        params.setVehicleKind(vehicleKind);
        params.setLocDriverId(UserContext.getCurrentUser().getLogin());

        InfoManager.callService("RST", "GetVehicleInfo",
                GsonProvider.getDefaultGson().toJson(params, GetVehicleInfoParams.class), callback);
    }

    /**
     * Overwrites every header field with the given info, including fields already filled from a
     * VEHICLE extra. It uses its parameter, not the vehicleInfo field.
     */
    public void showVehicleInfo(VehicleInfo vehicleInfo) {

        // The book button stays only for locomotives. Its listener is attached in every case, but
        // a hidden button takes no clicks.
        if (vehicleKind != RollingStockType.Locomotive) {
            bookButton.setVisibility(View.GONE);
        }

        bookButton.setOnClickListener(new VehicleBookClickListener(this));

        evnView.setText(vehicleInfo.getVehicleId());
        dispatcherView.setText(vehicleInfo.getDispatherName());
        userView.setText(vehicleInfo.getUserName());
        ownerView.setText(vehicleInfo.getOwnerName());
        ecmView.setText(vehicleInfo.getEcmName());

        identificationNoView.setText(vehicleInfo.getIdentificationNo());
        inventoryNoView.setText(vehicleInfo.getInventoryNo());
        typeView.setText(vehicleInfo.getVehicleTypeName());
        seriesTypeView.setText(vehicleInfo.getVehicleSeriesTypeName());
        tractionTypeView.setText(vehicleInfo.getTractionTypeName());

        // A missing review date shows the dosenotApply text rather than an empty field. Otherwise
        // the date is formatted with DateFormats2.dateFormat.
        if (vehicleInfo.getNextReviewDate() == null)
            nextReviewView.setText(StringResourceIds.dosenotApply);
        else
            nextReviewView.setText(DateFormats2.dateFormat.format(vehicleInfo.getNextReviewDate()));

        if (vehicleKind == RollingStockType.Locomotive) {
            // A null permission counts as granted. Example: getRequestedLocDriverHasPermission()
            // returns null, hasPermission becomes true, and the status reads "has".
            boolean hasPermission = (vehicleInfo.getRequestedLocDriverHasPermission() != null)
                    ? vehicleInfo.getRequestedLocDriverHasPermission()
                    : true;
            if (hasPermission)
                isAuthorisedStatusView.setText(StringResourceIds.has);
            else
                isAuthorisedStatusView.setText(StringResourceIds.does_not_have);

            // Each of the three status buttons in this method needs a GradientDrawable background,
            // or the cast throws. Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for other text or null, so the service must send colours in
            // that form.
            GradientDrawable shape = (GradientDrawable) isAuthorisedButton.getBackground();
            shape.setColor(Color.parseColor(vehicleInfo.getRequestedLocDriverHasPermissionColor()));
            isAuthorisedButton.setBackground(shape);

        }

        vehicleStatusView.setText(vehicleInfo.getStatusName());

        // A switch on a String throws on a null status id. Ids that match no case leave the image
        // the layout set. Ids "2" and "3", "4" and "5", and "6" and "7" each share one icon.
        switch (vehicleInfo.getStatusId()) {
            case "8":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_in_exploitation);
                break;
            case "2":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_to_repairing);
                break;
            case "3":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_to_repairing);
                break;
            case "5":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_parking1);
                break;
            case "4":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_parking1);
                break;
            case "7":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_parking2);
                break;
            case "6":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_parking2);
                break;
            case "1":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_inactive);
                break;
            case "0":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_active);
                break;
            case "9":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_traffic_hazard);
                break;
            case "10":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_to_conservation);
                break;
            case "11":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_in_conservation);
                break;
            case "12":
                statusVehicleImage.setImageResource(IconIds.ic_vehicle_state_to_exploitation);
                break;

        }

        inspectionStatusView.setText(vehicleInfo.getRepairStateName());
        GradientDrawable inspectionStatusDrawable = (GradientDrawable) inspectionStatusButton.getBackground();
        inspectionStatusDrawable.setColor(Color.parseColor(vehicleInfo.getRepairStateColor()));
        inspectionStatusButton.setBackground(inspectionStatusDrawable);

        equipmentStatusView.setText(vehicleInfo.getEquipmentStateName());
        GradientDrawable equipmentStatusDrawable = (GradientDrawable) equipmentStatusButton.getBackground();
        equipmentStatusDrawable.setColor(Color.parseColor(vehicleInfo.getEquipmentStateColor()));
        equipmentStatusButton.setBackground(equipmentStatusDrawable);

        // Null or empty document lists are handled inside showDocuments.
        showDocuments(vehicleInfo.getVehicleDocuments());

        showIncidents();
    }

    /**
     * A null or empty list shows the "none" label and makes the list layout INVISIBLE, so it keeps
     * its space in the layout. Otherwise the RecyclerView gets a vertical linear layout and a new
     * adapter, and the label is hidden. LinearLayout.VERTICAL has the same value, 1, as
     * LinearLayoutManager.VERTICAL, so the orientation is vertical.
     */
    private void showDocuments(List<VehicleDocument> documents) {
        if(documents != null && documents.size() > 0) {
            documentsRecycler = (RecyclerView)findViewById(ViewIds.vehicleDocumentsRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayout.VERTICAL);
            documentsRecycler.setLayoutManager(layoutManager);

            documentsAdapter = new VehicleDocumentAdapter(this, documents);
            // The listener is assigned to the adapter's field before the adapter goes to the
            // RecyclerView.
            documentsAdapter.listener = new VehicleDocumentListener(this);
            documentsRecycler.setAdapter(documentsAdapter);

            findViewById(ViewIds.vehicleDocumentsLabelNone).setVisibility(View.INVISIBLE);
            findViewById(ViewIds.vehicleDocumentsLayout).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(ViewIds.vehicleDocumentsLabelNone).setVisibility(View.VISIBLE);
            findViewById(ViewIds.vehicleDocumentsLayout).setVisibility(View.INVISIBLE);
        }
    }

    private void showIncidents() {
        // The config resource checked depends on the kind. If the resource is not granted, the
        // incident area is removed with GONE and no fragment is created. Example: a train car with
        // "RSTTrainCarsLinkVehicleIncident" granted gets a fragment with TRAINCAR_ID set to
        // vehicleNo.
        if (vehicleKind == RollingStockType.Locomotive ?
                !ConfigHelper.getConfig().checkResources("RSTLocomotiveLinkVehicleIncident") :
                !ConfigHelper.getConfig().checkResources("RSTTrainCarsLinkVehicleIncident")
                ) {
            findViewById(ViewIds.vehicleIncidentsLayout).setVisibility(View.GONE);
        }
        else {
            Bundle incidentArgs = new Bundle();
            if (vehicleKind == RollingStockType.Locomotive) {
                incidentArgs.putString("LOCOMOTIVE_ID", vehicleNo);
            } else {
                incidentArgs.putString("TRAINCAR_ID", vehicleNo);
            }
            // HIDE_HEADER is always true here, so the fragment is shown without its own header
            // inside this screen.
            incidentArgs.putBoolean("HIDE_HEADER", true);
            IncidentVehicleFragment fragment = new IncidentVehicleFragment();
            fragment.setArguments(incidentArgs);

            // Adds the fragment into the incident frame layout; each call of showIncidents adds
            // one fragment.
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(ViewIds.vehicleIncidentsFrameLayout, fragment);
            transaction.commit();
        }
    }
}
