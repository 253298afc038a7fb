/*
 * Builds the BTC submenu as a two-column grid of three tiles: new document, document list and
 * back. Each tile carries a Screen value, a label, an empty extra string and an icon. The tiles
 * are handed to MenuItemAdapter, and the screen title is set last.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.adapter.GridSpacingDecoration;
import pl.melrito.railsmobile.coreprovider.activities.BaseMenuActivity;
import pl.melrito.railsmobile.coreprovider.dto.MenuItem;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.MenuItemAdapter;
import pl.melrito.railsmobile.mrailsdocpe.types.Screen;

public class BtcMenuActivity extends BaseMenuActivity {
    private RecyclerView recyclerView;
    private MenuItemAdapter menuAdapter;

    @Override
    protected void initView () {

        // Reuses the activity_main layout, which must contain recycler_view.
        setContentView (R.layout.activity_main);

        recyclerView   = (RecyclerView) findViewById(R.id.recycler_view);
        // List order is tile order. The grid fills row by row, so the new-document and list tiles
        // share the first row and back sits alone on the second.
        List<MenuItem<Screen>> data = new ArrayList<>();
        MenuItem<Screen> docBtn  = new MenuItem<>(Screen.BtcDocument, getString (R.string.btn_btcNewDocument),"", R.drawable.btcdocument2);
        MenuItem<Screen> listBtn = new MenuItem<>(Screen.BtcList, getString (R.string.btn_btcList), "", R.drawable.btcdocuments2);
        MenuItem<Screen> backBtn = new MenuItem<>(Screen.Exit, getString (R.string.btn_back), "", R.drawable.back3);
        data.add (docBtn);
        data.add (listBtn);
        data.add (backBtn);
        menuAdapter = new MenuItemAdapter(this, data);

        // Two columns wide; with three tiles the second row is half full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration ());
        recyclerView.setItemAnimator(new DefaultItemAnimator ());

        recyclerView.setAdapter(menuAdapter);
        showTitle(getString(R.string.btn_brake_testCard));
    }
}
