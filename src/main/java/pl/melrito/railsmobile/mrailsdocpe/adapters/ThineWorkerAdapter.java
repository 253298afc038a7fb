/*
 * Lists trainee workers as rows of last name and first name, each with an actions button that
 * opens a context menu. The constructor and setWorkers both call loadDrivers after the items are
 * set. The workers array must therefore be non-null.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

public class ThineWorkerAdapter extends ArrayBaseAdapter<ThineWorker> {

    public ThineWorkerAdapter(Context context, ThineWorker[] items) {
        super(context, items);
        // Runs with the constructor's array, so passing null throws NullPointerException on
        // workers.length.
        loadDrivers(items);
    }

    /**
     * Collects each worker's id, then queries the repository for workers in the locomotive driver
     * role, with an empty search text.
     */
    public void loadDrivers(ThineWorker[] workers) {
        String[] ids = new String[workers.length];
        for(int i=0; i<workers.length; i++) {
            ids[i] = workers[i].getId();
        }
        // The role is passed as its enum ordinal, so reordering UserRole constants changes which
        // role is queried.
        DictionaryRepository.findWorkers("", UserRole.LocomotiveDriver.ordinal(), true);
    }

    /**
     * Replaces the items, then repeats the driver lookup for the new array.
     */
    public void setWorkers(ThineWorker[] workers) {
        this.items = workers;
        loadDrivers(workers);
    }

    @Override
    public View bindView(int position, ThineWorker item, View convertView) {
        View view = convertView;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.trainees_item_row, null);
        }

        TextView lastName = (TextView) view.findViewById(R.id.last_name);
        TextView firstName = (TextView) view.findViewById(R.id.first_name);

        AppCompatButton actionButton = (AppCompatButton) view.findViewById(R.id.train_car_item_actions_button);
        actionButton.setOnClickListener(new WorkerActionListener(this));

        // The last name is followed by a period, so "Nowak" shows as "Nowak.".
        lastName.setText(item.getLastName() + ".");
        firstName.setText(item.getFirstName());

        return view;
    }

}
