/*
 * Lists the stored "BTC" documents, newest first, and offers a long-press menu on each row to
 * preview, edit or print it. initContent sets the layout and then calls loadDocuments.
 * loadDocuments parses each document's JSON details into a BtcDocument, attaches the result to the
 * document and builds a new adapter. onCreateContextMenu reads that parsed object back for the
 * header and the print action. openEditor and openPreview start BtcDocumentWizardActivity under
 * one request code, and any RESULT_OK under that code reloads the whole list.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.BtcDocumentAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcDocument;
import pl.melrito.railsmobile.mrailsdocpe.types.DocumentMode;

public class BtcListActivity extends BaseActivity {

    /**
     * Replaced by every loadDocuments call; onCreateContextMenu picks rows from it by position, so
     * it must be the adapter the list view currently shows.
     */
    private BtcDocumentAdapter documentAdapter;

    @Override
    protected void initContent(Bundle savedInstanceState) {

        // The layout must be set before loadDocuments, because loadDocuments looks up the list
        // view by id and would get null without it.
        setContentView (R.layout.activity_btc_list);

        loadDocuments();

        showTitle(getString(R.string.btn_btcList));
    }

    @Override
    protected void onResume () {
        super.onResume ();
    }

    private void loadDocuments () {

        // Fetches documents of type "BTC" ordered by CreateDate descending, so the newest appears
        // at the top.
        List<Document> documents = DocumentManager.findDocuments ("BTC", 0, "CreateDate DESC");

        for (int i = 0; i < documents.size (); i++) {
            Document doc  =  documents.get (i);
            BtcDocument binder = GsonProvider.getDefaultGson ().fromJson(doc.getDetailsContent (), BtcDocument.class);
            // Stores the parsed details on the document itself; onCreateContextMenu casts
            // getDeserializedDetailsContent to BtcDocument, so every listed document needs this
            // step before a menu can open.
            doc.setDeserializedDetailsContent (GsonProvider.getDefaultGson ().fromJson(documents.get (i).getDetailsContent (), BtcDocument.class));
        }

        // The adapter gets an array copy of the list, so a reload builds a fresh adapter rather
        // than changing the old one.
        documentAdapter = new BtcDocumentAdapter (this, documents.toArray (new Document [documents.size ()]));
        ListView listView = (ListView)findViewById (R.id.btc_document_list_view);
        listView.setAdapter (documentAdapter);

        // Registering makes a long press on a row call onCreateContextMenu with this list view as
        // v.
        registerForContextMenu (listView);
    }

    @Override
    public void onCreateContextMenu (ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // Only the document list gets a menu from this method; long presses on other views add
        // nothing.
        if (v.getId() == R.id.btc_document_list_view) {

            // position is the pressed row's index in the adapter, used to pick its Document.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            Document document  = documentAdapter.getItem (info.position);
            BtcDocument btcDoc = (BtcDocument)document.getDeserializedDetailsContent ();
            menu.setHeaderTitle (btcDoc.getTrainNo ());

            String[] menuItems = getResources ().getStringArray (R.array.list_btc_list_context_menu);
            for (int i = 0; i<menuItems.length; i++) {
                // Each item's id and order equal its index in the string array, and that index is
                // matched against DocumentMode ordinals. The array entries must therefore follow
                // the enum's order: the entry whose index equals Preview.ordinal() gets the
                // preview listener.
                MenuItem item = menu.add (Menu.NONE, i, i, menuItems [i]);
                if (i== DocumentMode.Preview.ordinal())
                    item.setOnMenuItemClickListener(new BtcListPreviewMenuListener(BtcListActivity.this, document));
                else  if (i==DocumentMode.Edit.ordinal()) {
                    item.setOnMenuItemClickListener(new BtcListEditMenuListener (BtcListActivity.this, document));
                    // Edit is still added but hidden unless the document's send status is Work.
                    if (document.getSendStatus () != Document.DocumentSendStatus.Work)
                        item.setVisible (false);
                }
                else  if (i==DocumentMode.Print.ordinal()) {
                    // The print listener receives the parsed BtcDocument rather than the Document.
                    item.setOnMenuItemClickListener(new BtcListPrintMenuListener (this, btcDoc));
                }
            }
        }
    }

    /**
     * Opens the wizard in Edit mode with the document as an extra; the outcome returns to
     * onActivityResult under request code 780.
     */
    void openEditor(Document document) {

        Intent intent = new Intent (AppContext.getAppContext (), BtcDocumentWizardActivity.class);
        intent.putExtra ("MODE", EditMode.Edit);
        intent.putExtra ("DOCUMENT", document);
        this.startActivityForResult (intent, 780);
    }

    /**
     * Same as openEditor but in Preview mode and under the same request code, so a RESULT_OK from
     * either screen reloads the list.
     */
    void openPreview (Document document) {

        Intent intent = new Intent (AppContext.getAppContext (), BtcDocumentWizardActivity.class);
        intent.putExtra ("MODE", EditMode.Preview);
        intent.putExtra ("DOCUMENT", document);
        this.startActivityForResult(intent, 780);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unsuccessful wizard run leaves the list as it is.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == 780) {
            // Rebuilds the list from storage so that changes saved in the wizard show up.
            loadDocuments();
            return;
        }
    }


}
