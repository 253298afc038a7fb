/*
 * Reads the step's data Bundle and never writes it. createFragment hands the form only the step
 * key, addReviewItems turns the Bundle into eight review rows in a fixed order, and isCompleted
 * decides whether the step may be finished. A key missing from the Bundle reads as null from
 * getString, which passes null as that row's text and, for the five required keys, leaves the step
 * incomplete.
 */
package pl.melrito.railsmobile.mrailsdocpe.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.braketest.LocomotiveStep1Fragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

/**
 * The only step of the R7 locomotive wizard: planer task, train schedule, conductor, stations,
 * train date and number, and the one traction vehicle.
 */
public class WizardStore extends WizardStep {

    public WizardStore(WizardController controller, String key) {
        super(controller, key);
    }

    /**
     * Each call builds a new fragment that knows this step only by its key.
     */
    @Override
    public Fragment createFragment() {
        return LocomotiveStep1Fragment.newInstance(getKey());
    }

    @Override
    public void addReviewItems(ArrayList<ReviewItem> dest) {
        // Each item shows the display name and carries the matching id, code or JSON as its value.
        dest.add(new ReviewItem(
                "keyPlanerTask", "Planer task", data.getString("planerTaskName"), getKey(), -1, data.getString("planerTask")));
        dest.add(new ReviewItem(
                "keyTrainSchedule", "Train schedule", data.getString("trainScheduleName"), getKey(), -1, data.getString("trainSchedule")));
        dest.add(new ReviewItem(
                "keyConductor", "Conductor", data.getString("trainConductorName"), getKey(), -1, data.getString("trainConductorId")));
        dest.add(new ReviewItem(
                "keyFromStation", "From station", data.getString("fromStationName"), getKey(), -1, data.getString("fromStationId")));
        dest.add(new ReviewItem(
                "keyToStation", "To station", data.getString("toStationName"), getKey(), -1, data.getString("toStationId")));
        dest.add(new ReviewItem(
                "keyTrainDate", "Train date", data.getString("trainDateName"), getKey(), -1, data.getString("trainDateId")));
        dest.add(new ReviewItem(
                "keyTrainNo", "Train number", data.getString("trainNoName"), getKey(), -1, data.getString("trainNoId")));
        dest.add(new ReviewItem(
                "keyLocomotive", "Traction vehicle", data.getString("locomotiveNoName"), getKey(), -1, data.getString("locomotiveId")));
    }

    /**
     * Complete with what sending needs: the conductor (whose PIN confirms it), the date, both
     * stations and the traction vehicle. Planer task, schedule and train number are optional.
     */
    @Override
    public boolean isCompleted() {
        // For example, with conductor, date, both stations and locomotive set but no planer task,
        // the step is complete; an empty conductor id, as a cleared text field leaves it, makes it
        // incomplete, since TextUtils.isEmpty is true for both null and "".
        return !TextUtils.isEmpty(data.getString("trainConductorId"))
                && !TextUtils.isEmpty(data.getString("trainDateId"))
                && !TextUtils.isEmpty(data.getString("fromStationId"))
                && !TextUtils.isEmpty(data.getString("toStationId"))
                && !TextUtils.isEmpty(data.getString("locomotiveId"));
    }
}
