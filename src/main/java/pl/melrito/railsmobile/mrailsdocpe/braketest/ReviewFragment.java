package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

/**
 * Final wizard page that lists the review items of all steps, sorted by weight, and opens a step
 * when its item is tapped.
 */
public class ReviewFragment extends ListFragment implements WizardController {
    private BaseAdapter adapter;
    private ReviewCallbacks host;
    List<ReviewItem> reviewItems;
    private WizardBase wizardModel;

    public ReviewFragment() {
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The adapter is created here so that it exists before the view is created and binds it.
        adapter = new ReviewAdapter(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page, container, false);
        TextView titleView = (TextView) rootView.findViewById(android.R.id.title);
        titleView.setText(R.string.review);
        titleView.setTextColor(p().getColor(R.color.review_green));
        ListView listView = (ListView) rootView.findViewById(android.R.id.list);
        setListAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        return rootView;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        if (!(activity instanceof ReviewCallbacks)) {
            throw new ClassCastException("Activity must implement fragment's callbacks");
        }
        host = (ReviewCallbacks) activity;
        // Registers as a controller so that any step change rebuilds the list, and the first
        // refresh runs at once.
        wizardModel = host.getWizardModel();
        wizardModel.registerListener(this);
        // This runs before onCreate, which is why loadItems checks the adapter for null.
        refresh();
    }

    public void refresh() {
        loadItems(null);
    }

    @Override
    public void f() {
        super.f();
        host = null;
        // Unregisters the controller so the wizard model no longer calls a detached fragment.
        wizardModel.unregisterListener(this);
    }

    @Override
    public void loadItems(WizardStep step) {
        ArrayList<ReviewItem> collectedItems = new ArrayList<>();
        for (WizardStep page : wizardModel.getSteps()) {
            page.addReviewItems(collectedItems);
        }
        Collections.sort(collectedItems, new ReviewItemComparator(this));
        // The whole list is replaced rather than updated in place, and the adapter reads this
        // field directly.
        reviewItems = collectedItems;
        if (adapter != null) {
            adapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Any failure, such as a stale position, is shown as a toast instead of crashing.
        try {
            String pageKey = reviewItems.get(position).getPageKey();
            host.openPage(pageKey);
        } catch (Exception ex) {
            Toast.makeText(o(), ex.getMessage(), 0).show();
            ex.printStackTrace();
        }
    }
}
