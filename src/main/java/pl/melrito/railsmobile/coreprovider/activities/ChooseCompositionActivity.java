/*
 * Lets the user pick a composition from a list filtered by the name typed in a search box, and
 * returns its id to the caller. The list is rebuilt by loadCompositions on start, on the search
 * button and, when the config enables SearchWithoutClick, while typing;
 * CompositionItemClickListener returns the chosen id.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.CompositionAdapter;
import pl.melrito.railsmobile.coreprovider.business.CompositionRepository;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.util.ActionProvider;

public class ChooseCompositionActivity extends BaseActivity {

    private FloatingActionButton searchButton;
    private ListView compositionsList;
    CompositionAdapter compositionAdapter;
    EditText searchInput;

    /**
     * Created at field initialisation with this activity; it reads compositionAdapter on each
     * click, so a click always uses the adapter from the latest load.
     */
    AdapterView.OnItemClickListener itemClickListener = new CompositionItemClickListener(this);

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_choose_composition);
        compositionsList = (ListView) findViewById(ViewIds.compositions_list);
        compositionsList.setOnItemClickListener(itemClickListener);
        showTitle(getString(StringResourceIds.title_choose_composition));
        searchButton = (FloatingActionButton) findViewById(ViewIds.compositions_list_floating_search_button);
        searchButton.setOnClickListener(new SearchButtonListener(this));

        searchInput = (EditText) findViewById(ViewIds.input_composition_name);
        Button clearBtn = (Button) findViewById(ViewIds.input_find_clear);
        clearBtn.setOnClickListener(new ClearSearchListener(this));

        // searchInput must be bound before this first load, because the query is read from it;
        // with an empty box, this first search uses an empty name.
        loadCompositions();

        if (ConfigHelper.getConfig().checkResources("SearchWithoutClick")) {
            searchInput.addTextChangedListener(new SearchTextWatcher(this));
        }
    }


    final void loadCompositions() {
        // Builds a new adapter on every call rather than updating the old one.
        compositionAdapter = new CompositionAdapter(this, CompositionRepository.searchByName(searchInput.getText().toString()), new ActionProvider(false));
        compositionsList.setAdapter(compositionAdapter);
    }


}
