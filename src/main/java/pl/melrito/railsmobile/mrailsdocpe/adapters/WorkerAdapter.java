/*
 * Supplies worker rows for a text lookup list, optionally limited by a role given at construction.
 * setLabel turns the role into a number, queries DictionaryRepository with the text and that
 * number, and swaps the adapter's items for the results. getItemView shows each worker's id and
 * first and last name.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

public class WorkerAdapter extends TextRowAdapter<Worker> {
    /**
     * Null is allowed and is treated like any role without its own number.
     */
    private UserRole role;

    public WorkerAdapter(Context context, UserRole role) {
        // Starts with no items until setLabel runs a search.
        super(context, new Worker[0]);
        this.role = role;
    }

    @Override
    public void setLabel(String text) {
        Worker currentWorker = new Worker ();

        // Auditor maps to 4 and LocomotiveDriver to 3; null or any other role sends 0.
        int roleInt = 0;
        if (role != null)
            switch (role) {
                case Auditor:
                    roleInt = 4;
                    break;
                case LocomotiveDriver:
                    roleInt = 3;
                    break;
            }

        // The text goes to the query unchanged, unlike StationAdapter, which strips percent signs
        // first.
        List<Worker> workers = DictionaryRepository.findWorkers(text, roleInt, true);
        items = workers.toArray (new Worker [workers.size ()]);
    }

    @Override
    public View getItemView (int position, Worker worker, View view) {
        if (view == null) {
            // A recycled row view is reused; a new list_row is inflated only when none is given.
            view = View.inflate (getContext (), R.layout.list_row, null);
        }

        TextView id = (TextView) view.findViewById(R.id.ID);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView sub = (TextView) view.findViewById(R.id.subtitle1);

        id.setText (idText (worker));
        title.setText (titleText (worker));
        sub.setText (subtitleText (worker));

        return view;    }

    @Override
    public String idText (Worker worker) {
        if (worker == null)
            return "";
        return worker.getId ();
    }

    @Override
    public String titleText (Worker worker) {
        if (worker == null)
            return "";

        // Joins the first and last names with a single space, so first name "A" and last name "B"
        // give "A B".
        return worker.getFirstName () + " " + worker.getLastName ();
    }

    @Override
    public String subtitleText (Worker worker) {
        // The subtitle is always empty for workers.
        return "";
    }
}
