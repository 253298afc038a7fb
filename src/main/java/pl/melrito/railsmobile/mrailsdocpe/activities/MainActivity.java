/*
 * Builds the R7 document menu as a two-column grid of four tiles: R7 document, R7 locomotive
 * document, R7 list and back. Each MenuItem holds a Screen value, a label, an empty extra string
 * and an icon. The tiles are handed to MenuItemAdapter, and the screen title is set after the grid
 * is configured.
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

public class MainActivity extends BaseMenuActivity {
    private RecyclerView recyclerView;
    private MenuItemAdapter menuAdapter;

    @Override
    protected void initView () {

        setContentView (R.layout.activity_main);

        recyclerView   = (RecyclerView) findViewById(R.id.recycler_view);
        // List order is tile order: the grid fills row by row, giving two full rows of two, with
        // back in the last cell.
        List<MenuItem<Screen>> data = new ArrayList<>();
        MenuItem<Screen> docBtn3  = new MenuItem<>(Screen.R7Document, getString (R.string.btn_r7Document),"", R.drawable.r7document);
        // Shares the r7document icon with the first tile, so only the label tells them apart.
        MenuItem<Screen> locolmotiveDocBtn = new MenuItem<>(Screen.R7LocomotiveDocument, getString (R.string.btn_r7LocomotiveDocument), "", R.drawable.r7document);
        MenuItem<Screen> listBtn3 = new MenuItem<>(Screen.R7List, getString (R.string.title_activity_r7_list), "", R.drawable.r7documents2);
        MenuItem<Screen> backBtn3 = new MenuItem<>(Screen.Exit, getString (R.string.btn_back), "", R.drawable.back3);
        data.add (docBtn3);
        data.add (locolmotiveDocBtn);
        data.add (listBtn3);
        data.add (backBtn3);
        menuAdapter = new MenuItemAdapter(this, data);

        // Two columns; a fifth tile would start a third row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration ());
        recyclerView.setItemAnimator(new DefaultItemAnimator ());

        recyclerView.setAdapter(menuAdapter);
        showTitle(getString(R.string.title_r7DocumentMenu));
    }
}
