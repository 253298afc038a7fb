/*
 * Backs a worker search list filtered by role: setLabel maps the UserRole given at construction to
 * group numbers, queries DictionaryRepository.findWorkers with the typed text and those groups,
 * sorts the result by full name and replaces the item array. Rows show the worker id and first
 * plus last name, and the subtitle is always empty.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;

public class WorkerAdapter extends TextRowAdapter<Worker> {
    private UserRole workerType;

    public WorkerAdapter(Context ctx, UserRole type) {
           super(ctx, new Worker[0]);
           workerType = type;
    }

    @Override
    public void setLabel(String value) {
        // Groups per role: LocomotiveDriver gives 1 and 2, Auditor gives 4, and All or a null role
        // give 1, 2 and 4; a role not in the switch leaves the list empty.
        List<Integer> groups = new ArrayList();
        new Worker();
        if(workerType != null) {
            switch (workerType) {
                case LocomotiveDriver:
                    groups.add(1);
                    groups.add(2);
                    break;
                case Auditor:
                    groups.add(4);
                    break;
                case All:
                    groups.add(1);
                    groups.add(2);
                    groups.add(4);
                    break;
            }
        } else {
            groups.add(1);
            groups.add(2);
            groups.add(4);
        }
        List<Worker> workers = DictionaryRepository.findWorkers(value,groups, true);
        // Sorting here puts every search result in name order whatever order the repository
        // returns.
        WorkerAdapter.sortByName(workers);
        items = workers.toArray(new Worker[workers.size()]);
    }

    @Override
    public View getItemView(int position, Worker item, View convertView) {
        View row = convertView;
        if (row == null) {
            row = View.inflate(getContext(), LayoutIds.list_row, null);
        }
        final TextView IDView = (TextView) row.findViewById(ViewIds.ID);
        final TextView nameView = (TextView) row.findViewById(ViewIds.title);
        final TextView subView = (TextView) row.findViewById(ViewIds.subtitle1);
        IDView.setText(idText(item));
        nameView.setText(titleText(item));
        subView.setText(subtitleText(item));
        return row;
    }

    @Override
    public String idText(Worker item) {
        return (item == null) ? "" : item.getId();
    }

    @Override
    public String titleText(Worker item) {
        // Example: first name "A" and last name "B" give "A B".
        return (item == null) ? "" : (item.getFirstName() + " " + item.getLastName());
    }

    @Override
    public String subtitleText(Worker item) {
        return "";
    }

    /**
     * Sorts the list in place, case-insensitively by full name.
     */
    public static void sortByName(List<Worker> users) {
        Collections.sort(users, new WorkerNameComparator());
    }

}
