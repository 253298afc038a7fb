/*
 * Sorts incident vehicles by descending creation date so the most recent comes first. Every item
 * must be an IncidentVehicle or the cast fails.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import java.util.Comparator;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;

class NewestFirstDateComparator implements Comparator {
    final IncidentVehicleListActivity activity;

    NewestFirstDateComparator(IncidentVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareVehicles((IncidentVehicle) lhs, (IncidentVehicle) rhs);
    }

    public int compareVehicles(IncidentVehicle lhs, IncidentVehicle rhs) {
        // Returning 1 when lhs is older moves it later. For vehicles created at 9:00 and 12:00,
        // the 12:00 one comes first, and identical dates compare as 0.
        if (lhs.getCreateDate().before(rhs.getCreateDate())) {
            return 1;
        }
        if (lhs.getCreateDate().after(rhs.getCreateDate())) {
            return -1;
        }
        return 0;
    }
}
