/*
 * Shows the stored R7PE documents, newest first, with their station codes resolved to Station
 * objects, and gives each row a context menu whose entries depend on the row's send status and
 * state. loadDocuments parses each document's details JSON into an R7Document and keeps it on the
 * Document. It collects the distinct station codes, looks them up in one batch, and hands the
 * documents and a code-to-station map to DocumentAdapter. openForEdit and openForPreview start a
 * wizard with request code 780, and onActivityResult reloads the list only when such a request
 * returns RESULT_OK.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.DocumentAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.types.CrossingType;
import pl.melrito.railsmobile.mrailsdocpe.types.DocumentAction;
import pl.melrito.railsmobile.mrailsdocpe.types.DocumentState;

public class R7ListActivity extends BaseActivity {
    /**
     * Rebuilt on every loadDocuments call; onCreateContextMenu reads rows from it by position, so
     * it must be set before any long-press, which initContent ensures.
     */
    private DocumentAdapter adapter;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_r7_list);
        // The list is filled on creation and after a successful wizard return only; onResume does
        // not reload it.
        loadDocuments();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void loadDocuments(){
        List<Document> documentList;
        // Only documents of type R7PE are fetched, ordered newest first by CreateDate.
        documentList = DocumentManager.findDocuments("R7PE", "CreateDate DESC");

        // Codes are added only when not already present, so the batch lookup receives each code
        // once; documents A→B and B→C give [A, B, C].
        List<String> stationCodesList = new ArrayList<String>();
        for(int i=0;i<documentList.size();i++){
            R7Document r7Document = GsonProvider.getDefaultGson()
                    .fromJson(documentList.get(i).getDetailsContent(), R7Document.class);
            String fromStationCode = r7Document.getFromStationId();
            String toStationCode = r7Document.getToStationId();
            if(!stationCodesList.contains(fromStationCode)){
                stationCodesList.add(fromStationCode);
            }
            if(!stationCodesList.contains(toStationCode)){
                stationCodesList.add(toStationCode);
            }
            // The JSON is parsed a second time and the result is stored on the Document, so the
            // context menu and the open methods can cast getDeserializedDetailsContent to
            // R7Document without parsing again.
            documentList.get(i).setDeserializedDetailsContent(GsonProvider.getDefaultGson()
                    .fromJson(documentList.get(i).getDetailsContent(), R7Document.class));
        }
        HashMap<String, Station> stationsHashMap = new HashMap<String, Station>();
        // The stations are looked up by SLK code and keyed by getSlkCode, so a code with no
        // matching station is simply absent from the map.
        for(Station station:DictionaryRepository.findStationsByCodes(stationCodesList.toArray(new String[stationCodesList.size()]),StationCodeType.SlkCode)){
            stationsHashMap.put(station.getSlkCode(), station);
        }

        adapter = new DocumentAdapter(this, documentList.toArray(new Document[documentList.size()]),stationsHashMap);
        ListView lvDocuments = (ListView) findViewById(R.id.r7_document_list_view);
        lvDocuments.setAdapter(adapter);
        registerForContextMenu(lvDocuments);

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the document list registered in loadDocuments gets this menu.
        if(v.getId() == R.id.r7_document_list_view){
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            Document item = adapter.getItem(info.position);
            R7Document document = (R7Document)item.getDeserializedDetailsContent();
            // Copies the stored row status onto the parsed document, so the visibility checks
            // below that read document.getStatus() use the status kept on the Document row.
            document.setStatus(item.getStatus());        

            menu.setHeaderTitle(document.getTrainNo());
            String[] menuItems = getResources().getStringArray(R.array.list_r7_list_context_menu);

        // Each item's id and order equal its index in the string array, and that index is matched
        // against the DocumentAction ordinals, so the array order must follow the enum order; an
        // index that matches no branch gets an item with no listener.
        for (int i = 0; i < menuItems.length; i++) {
            MenuItem menuItem = menu.add(Menu.NONE, i, i, menuItems[i]);
            if(i==DocumentAction.Preview.ordinal()){
                menuItem.setOnMenuItemClickListener(new DocumentPreviewMenuListener(this,item));
            }
            else if(i == DocumentAction.Edit.ordinal()){
                menuItem.setOnMenuItemClickListener(new DocumentEditMenuListener(this, item));
                // Editing is offered only while the document's send status is still Work.
                if(item.getSendStatus() != Document.DocumentSendStatus.Work){
                    menuItem.setVisible(false);
                }
            }
            else if(i == DocumentAction.Print.ordinal()){
                menuItem.setOnMenuItemClickListener(new DocumentPrintMenuListener(this,document));
            }
            else if(i == DocumentAction.BeginRide.ordinal()){
                menuItem.setOnMenuItemClickListener(new DocumentBeginRideMenuListener(this,item,document));
                // Beginning a ride is shown only for documents in the prepared state.
                if(document.getStatus() != DocumentState.DocumentStatePrepared.getValue()){
                    menuItem.setVisible(false);
                }
            }
            else if(i == DocumentAction.ContinueRide.ordinal()){
                menuItem.setOnMenuItemClickListener(new DocumentContinueRideMenuListener(this,item,document));
                // Continuing needs the accepted state and a PKP_PLK task type; the short-circuit
                // || tests for null before the code comparison runs.
                if(document.getStatus() != DocumentState.DocumentStateAccepted.getValue() || document.getTaskTypeId()==null || CrossingType.PKP_PLK.getCode() != document.getTaskTypeId()){
                    menuItem.setVisible(false);
                }
            }
            else if(i == DocumentAction.EndRide.ordinal()){
                menuItem.setOnMenuItemClickListener(new DocumentEndRideMenuListener(this,item,document));
                if(item.getStatus() != DocumentState.DocumentStateAccepted.getValue()){
                    menuItem.setVisible(false);
                }
            }
        }
        }
    }

    void openForEdit(Document document){
        Intent intent = null;
        // Free-locomotive documents open in the locomotive wizard, and all other documents open in
        // the general R7 wizard.
        if(((R7Document)document.getDeserializedDetailsContent()).getIsFreeLocomotive()) {
            intent = new Intent(AppContext.getAppContext(), R7LocomotiveDocumentWizardActivity.class);
        } else {
            intent = new Intent(AppContext.getAppContext(), R7DocumentWizardActivity.class);
        }

        Bundle bundle = new Bundle();
        // The wizard receives the mode, the whole document and IS_CONTINUED set to false.
        bundle.putSerializable("MODE", EditMode.Edit);
        bundle.putSerializable("DOCUMENT", document);
        bundle.putSerializable("IS_CONTINUED", false);
        intent.putExtras(bundle);

        // the list is reloaded when the wizard returns with this request code
        startActivityForResult(intent,780);
    }

    void openForPreview(Document document){
        Intent intent = null;
        if(((R7Document)document.getDeserializedDetailsContent()).getIsFreeLocomotive()) {
            intent = new Intent(AppContext.getAppContext(), R7LocomotiveDocumentWizardActivity.class);
        } else {
            intent = new Intent(AppContext.getAppContext(), R7DocumentWizardActivity.class);
        }

        Bundle bundle = new Bundle();
        // Same extras as openForEdit except the mode, and the same request code, so a RESULT_OK
        // return from a preview also reloads the list.
        bundle.putSerializable("MODE", EditMode.Preview);
        bundle.putSerializable("DOCUMENT", document);
        bundle.putSerializable("IS_CONTINUED", false);
        intent.putExtras(bundle);

        startActivityForResult(intent,780);
    }

    /**
     * begin picks between the start-run and end-run questions; only the positive button has a
     * listener, and the negative one just dismisses the dialog.
     */
    final void confirmRunChange(Document document,R7Document r7Document, boolean begin){
        if (begin) {
            AlertDialog.Builder ald = new AlertDialog.Builder(this)
            .setTitle(R.string.r7_listActivity_startRun)
            .setMessage(R.string.r7_listActivity_startRunQuestion)
            .setNegativeButton(android.R.string.no, null)
            .setPositiveButton(android.R.string.yes, new RunBeginConfirmListener(this, document, r7Document));
            AlertDialog actualDialog = ald.create();
            actualDialog.show();
        } else {
            AlertDialog.Builder ald = new AlertDialog.Builder(this)
            .setTitle(R.string.r7_listActivity_endRun)
            .setMessage(R.string.r7_listActivity_endRunQuestion)
            .setNegativeButton(android.R.string.no, null)
            .setPositiveButton(android.R.string.yes, new RunEndConfirmListener(this, document, r7Document));
            AlertDialog actualDialog = ald.create();
            actualDialog.show();
        }
    }

    void confirmContinueRun(Document document, R7Document r7Document){
        // Unlike confirmRunChange, the positive listener here receives only the Document and not
        // the parsed R7Document.
        AlertDialog.Builder ald = new AlertDialog.Builder(this)
        .setTitle(R.string.r7_listActivity_continueRun)
        .setMessage(R.string.r7_listActivity_continueRunQuestion)
        .setNegativeButton(android.R.string.no, null)
        .setPositiveButton(android.R.string.yes, new ContinueDocumentClickListener(this, document));
        AlertDialog actualDialog = ald.create();
        actualDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the current list unchanged.
        if(resultCode != RESULT_OK){
            return;
        }
        
        // Only the wizard request code used by openForEdit and openForPreview triggers a reload.
        if (requestCode == 780) {
            loadDocuments();
        }
    }
}
