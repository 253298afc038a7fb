/*
 * Review page of the locomotive wizard, hosted by an activity that supplies the wizard through
 * LocomotiveReviewCallbacks. When attached, it subscribes to the wizard and gathers every step's
 * review items into one sorted list, which the adapter reads directly; each later load rebuilds
 * that list and invalidates the adapter. Lifecycle order matters: onAttach fills items before
 * onCreateView binds the adapter, and onDetach unsubscribes so that a detached fragment stops
 * receiving reloads.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

/**
 * Review page of the wizard: lists the review items of every step, ordered by weight, and opens a
 * step's page when a row is tapped.
 */
public class LocomotiveReviewFragment extends ListFragment implements WizardController {
    /**
     * Set in onAttach and cleared in onDetach, so openPage can be reached only while the fragment
     * is attached.
     */
    private LocomotiveReviewCallbacks callbacks;
    private BaseAdapter adapter;
    /**
     * Package-private so that LocomotiveReviewAdapter can read it; each load assigns a new list
     * instead of changing the old one in place.
     */
    List<ReviewItem> items;
    /**
     * Taken from getWizard at attach time and reused both for loading and for unregistering.
     */
    private WizardBase wizard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built here, before any view exists, so loadItems can skip the invalidate
        // while it is still null.
        adapter = new LocomotiveReviewAdapter(LocomotiveReviewFragment.this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page, container,
                false);

        // getView() is still null inside onCreateView, so this sets up no view.
        ViewUtils.setupFragmentView(getActivity(), getView());
        TextView textView = (TextView) rootView
                .findViewById(android.R.id.title);
        textView.setText(R.string.review);
        textView.setTextColor(getResources().getColor(
                R.color.review_green));

        // The list is looked up only to set its choice mode; the adapter itself goes in through
        // setListAdapter.
        ListView listView = (ListView) rootView.findViewById(android.R.id.list);
        // The adapter reads this fragment's items, so reloadItems in onAttach must have filled
        // them before the list first draws.
        setListAdapter(adapter);
        // Single choice mode lets the list mark one tapped row as checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a host that lacks the callbacks at attach time, so later openPage and getWizard
        // calls cannot fail on the cast.
        if (!(activity instanceof LocomotiveReviewCallbacks)) {
            throw new ClassCastException(
                    "Activity must implement fragment's callbacks");
        }
        callbacks = (LocomotiveReviewCallbacks) activity;
        // getWizard must return a non-null wizard at attach time, since it is registered right
        // away.
        this.wizard = callbacks.getWizard();
        // Registration lets the wizard call loadItems again when steps change; the matching
        // unregister is in onDetach().
        this.wizard.registerListener(this);
        // Filling items here keeps them non-null before the adapter's getCount runs.
        reloadItems();

    }

    /**
     * Rebuilds with no current step; loadItems ignores the step anyway.
     */
    public void reloadItems() {
        this.loadItems((WizardStep) null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
        // The wizard reference is kept after callbacks is cleared, so unregister still works here.
        this.wizard.unregisterListener(this);
    }

    @Override
    public void loadItems(WizardStep currentStep) {
        // A fresh list is built each time, so items from earlier loads never pile up.
        ArrayList itemList = new ArrayList();
        // Steps are visited in getSteps order, and each one appends its own review items, possibly
        // none, to the shared list.
        Iterator step = this.wizard.getSteps().iterator();

        while (step.hasNext()) {
            WizardStep wizardStep = (WizardStep) step.next();
            wizardStep.addReviewItems(itemList);
        }

        // Only the weight decides the order; the sort is stable, so equal weights keep the order
        // of steps and collection.
        Collections.sort(itemList, new LocomotiveReviewItemComparator(this));
        this.items = itemList;
        // Invalidated rather than changed, so the list redraws every row from the new items.
        if (adapter != null)
            adapter.notifyDataSetInvalidated();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Any failure, such as a stale position or a null key, shows as a short toast instead of a
        // crash.
        try {
            // The row position indexes items directly, so the list and items must come from the
            // same load; for example, a tap on row 2 opens the page key of the third sorted item.
            String pageKey = this.items.get(position).getPageKey();
            callbacks.openPage(pageKey);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }

    }
}
