/*
 * Shows the defects of one locomotive or train car. initContent reads the vehicle number and kind
 * from the intent and fills the header from the local dictionary, without waiting on the network.
 * It then requests the defect list from the RST service. showDefects turns the defects field into
 * the list's rows. Nothing in this class assigns that field, so it must be set before showDefects
 * runs.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.InfoManager;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.VehicleDefectAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.GetVehicleInfoParams;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectInfo;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectInfoList;
import pl.melrito.railsmobile.coreprovider.multimodule.models.RollingStockType;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

public class VehicleDefectActivity extends BaseActivity {
    String vehicleNo;
    RollingStockType vehicleKind;
    private TextView evnView;
    private TextView typeView;
    /**
     * Package-private, so code outside this class can fill it. showDefects reads it and throws if
     * it is still null.
     */
    List<VehicleDefectInfo> defects;
    private ListView defectListView;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_vehicle_defect);

        vehicleNo = getIntent().getExtras().getString("VEHICLE_NO");
        vehicleKind = (RollingStockType) getIntent().getSerializableExtra("VEHICLE_KIND");
        //init from layout
        evnView = (TextView) this.findViewById(ViewIds.evn);
        typeView = (TextView) this.findViewById(ViewIds.type);
        defectListView = (ListView) findViewById(ViewIds.defect_list_view);



        // The header takes the first dictionary match for the vehicle number. An empty result
        // leaves the number and type fields as the layout defines them, and only the title is set.
        // A null kind makes this switch throw.
        switch (vehicleKind) {
            case Locomotive:
                List<Locomotive> locomotives = DictionaryRepository.findLocomotives(vehicleNo, (String) null, (Boolean) null);
                if (!locomotives.isEmpty()) {
                    evnView.setText(locomotives.get(0).getNo());
                    typeView.setText(locomotives.get(0).getSeries());
                }
                showTitle(getString(StringResourceIds.vehicle_tractionVehicle));
                break;
            case TrainCar:
                List<TrainCar> cars = DictionaryRepository.findTrainCars(vehicleNo, null, null);
                if (!cars.isEmpty()) {
                    evnView.setText(cars.get(0).getNo());
                    typeView.setText(cars.get(0).getSeries());
                }
                showTitle(getString(StringResourceIds.vehicle_trainCar));
                break;
        }

        // The defect request is sent whether or not the dictionary found the vehicle.
        loadDefects();
    }

    /**
     * Builds the same parameters as the vehicle details request, including the current user's
     * login as the driver id. It sends them to GetVehicleDefectInfo, and a
     * VehicleDefectListCallback built with VehicleDefectInfoList.class receives the reply.
     */
    public void loadDefects() {
        final VehicleDefectListCallback callback = new VehicleDefectListCallback(this, VehicleDefectInfoList.class, this);

        GetVehicleInfoParams params = new GetVehicleInfoParams();
        params.setVehicleId(vehicleNo);
        params.setVehicleKind(vehicleKind);
        params.setLocDriverId(UserContext.getCurrentUser().getLogin());

        InfoManager.callService("RST", "GetVehicleDefectInfo",
                GsonProvider.getDefaultGson().toJson(params, GetVehicleInfoParams.class), callback);
    }

    /**
     * Copies the list into an array for the adapter. The item click listener gets that same
     * adapter so a tapped row can be matched to its defect.
     */
    final void showDefects() {
        VehicleDefectInfo[] elements = new VehicleDefectInfo[defects.size()];
        defects.toArray(elements);
        VehicleDefectAdapter vehicleDefectAdapter = new VehicleDefectAdapter(this, elements);
        defectListView.setAdapter(vehicleDefectAdapter);
        defectListView.setOnItemClickListener(new DefectItemClickListener(this, vehicleDefectAdapter));
    }
}
