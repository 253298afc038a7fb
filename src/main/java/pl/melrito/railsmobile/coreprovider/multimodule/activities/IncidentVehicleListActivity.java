/*
 * Lists the incidents stored on one locomotive's dictionary entry and lets the user add or delete
 * them. initContent checks LOCOMOTIVE_ID against the dictionary and finishes with RESULT_CANCELED
 * on failure. It then shows the id and series, binds the adapter to displayedVehicles and loads
 * the list. refreshList re-reads the entry and rebuilds the shown list only when a field-by-field
 * comparison finds a change. A result with request code 1 adds the returned incident. The delete
 * dialog is built once and shown by confirmDelete for the chosen item.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.multimodule.adapter.IncidentVehicleAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

public class IncidentVehicleListActivity extends BaseActivity {
    /**
     * The list the adapter shows; it is changed in place and followed by notifyDataSetChanged,
     * never replaced.
     */
    List<IncidentVehicle> displayedVehicles;
    /**
     * Last loaded dictionary content, used by refreshList to detect changes; null until the first
     * load.
     */
    private List<IncidentVehicle> incidentVehicles;
    private String series;
    String locomotiveId;
    private ListView listView;
    private TextView evnLabel;
    private TextView evnText;
    private TextView typeText;
    private Button addButton;
    private FloatingActionButton refreshButton;
    private IncidentVehicleAdapter adapter;
    private AlertDialog deleteDialog;
    /**
     * Set by confirmDelete so the dialog's button listeners know which incident was chosen.
     */
    IncidentVehicle selectedVehicle;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.multimodule_activity_incident_vehicle_list);
        showTitle(getString(StringResourceIds.btn_incident_vehicle_list));

        locomotiveId = getIntent().getStringExtra("LOCOMOTIVE_ID");
        if(locomotiveId == null) {
            ToastUtil.showToastSafely("Niepoprawne id pojazdu");
            finishCancelled();
            return;
        }
        List<Locomotive> lcars = DictionaryRepository.findLocomotives(locomotiveId, (String)null, (Boolean)null);
        if(lcars == null || lcars.size() == 0) {
            ToastUtil.showToastSafely("Brak pojazdu w s\u0142owniku");
            finishCancelled();
            return;
        }
        // Only the first dictionary match supplies the series.
        series = lcars.get(0).getSeries();
        setupViews();
        buildDeleteDialog();
    }

    private void setupViews() {
        listView = (ListView) findViewById(ViewIds.items_list_view);
        evnLabel = (TextView) findViewById(ViewIds.evn);
        evnText = (TextView) findViewById(ViewIds.evnTextView);
        typeText = (TextView) findViewById(ViewIds.type);
        addButton = (Button) findViewById(ViewIds.addItemButton);
        refreshButton = (FloatingActionButton) findViewById(ViewIds.incident_refresh_button);
        // The flag only changes the caption text; both branches show the locomotive id in
        // evnLabel.
        if(ConfigHelper.getConfig().checkResources("ShowLocomotiveNOasIdentificationNo")) {
            evnText.setText("Numer boczny:");
            evnLabel.setText(locomotiveId);
        }else{
            evnLabel.setText(locomotiveId);
        }

        typeText.setText(series);
        displayedVehicles = new ArrayList<IncidentVehicle>();
        adapter = new IncidentVehicleActionAdapter(this, this, displayedVehicles);
        listView.setAdapter(adapter);
        // Runs after the adapter is set, since refreshList notifies it.
        refreshList(false);
    }

    private void setupListeners() {
        addButton.setOnClickListener(new AddVehicleClickListener(this));
        refreshButton.setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * Re-queries the dictionary on each call, so it reflects content changed elsewhere. It returns
     * null when there is no id or no entry.
     */
    public List<IncidentVehicle> loadIncidentVehicles() {
        if(locomotiveId != null) {
            List<Locomotive> lcars = DictionaryRepository.findLocomotives(locomotiveId, (String) null, (Boolean) null);
            if (lcars != null && lcars.size() > 0) {
                return lcars.get(0).getIncidentVehicleListFromContent();
            }
        }
        return null;
    }

    private void finishCancelled() {
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    /**
     * The first call shows the loaded items in dictionary order. Later calls sort a changed list
     * with NewestFirstComparator and copy it into both lists; an unchanged list only triggers a
     * redraw.
     */
    void refreshList(boolean callNotify) {
        if(incidentVehicles == null) {
            incidentVehicles = loadIncidentVehicles();
            displayedVehicles.clear();
            displayedVehicles.addAll(incidentVehicles);
            adapter.notifyDataSetChanged();
        } else{
            List<IncidentVehicle> changedResults = loadIncidentVehicles();
            if(sameContent(incidentVehicles, changedResults)){
                adapter.notifyDataSetChanged();
            }else{
                displayedVehicles.clear();
                Collections.sort(changedResults, new NewestFirstComparator(this));
                displayedVehicles.addAll(changedResults);
                // Cleared and refilled rather than reassigned, so the cached list object stays the
                // same.
                incidentVehicles.clear();
                incidentVehicles.addAll(changedResults);

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Equal only when sizes match and each pair at the same position has equal values in every
     * declared field of IncidentVehicle. Order matters, so [A, B] and [B, A] count as different. A
     * field that cannot be read is logged and treated as equal.
     */
    private boolean sameContent(List<IncidentVehicle> first, List<IncidentVehicle> second) {
        if(first.size() == second.size()){
            Iterator<IncidentVehicle> firstIt = first.iterator();
            Iterator<IncidentVehicle> secondIt = second.iterator();
            while(firstIt.hasNext() && secondIt.hasNext()){
                IncidentVehicle firstVeh = firstIt.next();
                IncidentVehicle secondVeh = secondIt.next();
                Field[] fields = IncidentVehicle.class.getDeclaredFields();
                for (Field field : fields)
                {
                    try
                    {
                        // setAccessible lets reflection read private fields of the model.
                        field.setAccessible(true);
                        if(!Objects.equals(field.get(firstVeh), field.get(secondVeh)))
                        {
                            return false;
                        }
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }else return false;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground; setOnClickListener replaces the previous
        // listener, so listeners do not pile up.
        setupListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled; every other result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch(requestCode) {
                    case 1 :
                        String newIncdetnt = data.getStringExtra("NEW_INCIDENT");
                        IncidentVehicle resultInc = GsonProvider.getDefaultGson().fromJson(newIncdetnt, IncidentVehicle.class);
                        // The returned incident is shown at once. The following refresh then
                        // re-reads the dictionary and rebuilds the list if its stored content
                        // differs from the cached one.
                        displayedVehicles.add(resultInc);
                        Collections.sort(displayedVehicles, new NewestFirstDateComparator(this));
                        refreshList(true);
                        break;

                }
                break;
        }
    }

    private void buildDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Czy na pewno chcesz potwierdzi\u0107 usuni\u0119cie wybranej usterki")
                .setNegativeButton("Nie", new ConfirmCancelClickListener(this))
                .setPositiveButton("Tak", new ConfirmRealizeClickListener(this));
        // Created once and reused by every confirmDelete call.
        deleteDialog = builder.create();
    }

    /**
     * Stores the chosen incident for the dialog listeners and resets the message to the fixed text
     * before showing the shared dialog.
     */
    public void confirmDelete(final IncidentVehicle category) {
        selectedVehicle = category;
        String text = String.format("Czy na pewno chcesz potwierdzi\u0107 usuni\u0119cie wybranej usterki");
        deleteDialog.setMessage(text);
        deleteDialog.show();
    }
}
