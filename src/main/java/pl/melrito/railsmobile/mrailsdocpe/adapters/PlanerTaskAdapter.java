/*
 * Renders planner tasks as rows with id, task number, date, status label, train number and counts.
 * The counts cover locomotives, train cars, drivers and conductors. Each field is set on every
 * bind, with empty text or "0" for missing data, so recycled rows carry nothing over. setTasks
 * swaps the backing array.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.mrailsdocpe.R;

public class PlanerTaskAdapter extends ArrayBaseAdapter<PlanerTask> {

    public PlanerTaskAdapter(Context context, PlanerTask[] items) {
        super(context, items);
    }

    /**
     * Replaces the tasks shown on later binds.
     */
    public void setTasks(PlanerTask[] items) {
        this.items = items;
    }

    @Override
    public View bindView(int position, PlanerTask item, View convertView) {
        View view = convertView;
        if(view == null) {
           view = View.inflate(getContext(), R.layout.planer_task_item_row, null);
        }

        TextView id = (TextView) view.findViewById(R.id.planerTaskItem_id);
        TextView taskNumber = (TextView) view.findViewById(R.id.planerTaskItem_taskNumber);
        TextView date = (TextView) view.findViewById(R.id.planerTaskItem_date);
        TextView status = (TextView) view.findViewById(R.id.planerTaskItem_status);
        TextView trainNumber = (TextView) view.findViewById(R.id.planerTaskItem_trainNumber);
        TextView locomotives = (TextView) view.findViewById(R.id.planerTaskItem_locomotives);
        TextView traincars = (TextView) view.findViewById(R.id.planerTaskItem_traincars);
        TextView drivers = (TextView) view.findViewById(R.id.planerTaskItem_drivers);
        TextView conductors = (TextView) view.findViewById(R.id.planerTaskItem_conductors);

        // Id and number get fixed prefixes, so id 5 shows "Id: 5" and a null number shows "Nr:
        // null".
        id.setText(String.format("Id: %s", Objects.toString(item.getId())));
        taskNumber.setText(String.format("Nr: %s", Objects.toString(item.getTaskNumber())));
        // The date uses the shared DateFormats2.dateFormat; a null date leaves the field empty.
        if(item.getDate() != null) {
            date.setText(DateFormats2.dateFormat.format(item.getDate()));
        } else {
            date.setText("");
        }
        // The stored status value is turned into its display label through
        // PlanerTaskStatusEnum.get; a null status shows empty text.
        if(item.getStatus() != null) {
            status.setText(PlanerTask.PlanerTaskStatusEnum.get(item.getStatus()).getLabel());
        } else {
            status.setText("");
        }
        // A null or empty train number both display as empty text.
        if(item.getTrainNumber() != null && !item.getTrainNumber().isEmpty()) {
            trainNumber.setText(item.getTrainNumber());
        } else {
            trainNumber.setText("");
        }

        // Each count is the list size, so a null list and an empty list both show "0", and two
        // locomotives show "2". The same rule holds for cars, drivers and conductors below.
        if(item.getLocomotives() != null) {
            locomotives.setText(Objects.toString(item.getLocomotives().size()));
        } else {
            locomotives.setText("0");
        }

        if(item.getTraincars() != null) {
            traincars.setText(Objects.toString(item.getTraincars().size()));
        } else {
            traincars.setText("0");
        }

        if(item.getDrivers() != null) {
            drivers.setText(Objects.toString(item.getDrivers().size()));
        } else {
            drivers.setText("0");
        }

        if(item.getConductors() != null) {
            conductors.setText(Objects.toString(item.getConductors().size()));
        } else {
            conductors.setText("0");
        }

        return view;
    }

}
