/*
 * Defines the R7 wizard's first step. Its page comes from R7DocumentStep1Fragment under the step
 * key. Its review summary lists eight entries taken from the step's data bundle. It counts as
 * complete once six identifiers are filled in.
 */
package pl.melrito.railsmobile.mrailsdocpe.review;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.braketest.R7DocumentStep1Fragment;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

/**
 * First step of the R7 wizard: task type, conductor, stations, train date and number.
 */
public class TaskReviewStep extends WizardStep {

    public TaskReviewStep(WizardController controller, String parentKey) {
        super(controller, parentKey);
    }

    @Override
    public Fragment createFragment() {
        return R7DocumentStep1Fragment.newInstance(getKey());
    }

    @Override
    public void addReviewItems(ArrayList<ReviewItem> dest) {
        // Each item shows the value stored under a key ending in Name. The matching identifier
        // key's value goes in the last argument, so the summary can show text while it keeps the
        // id.
        dest.add(new ReviewItem(
                "keyTaskType", "Task type", data.getString("taskTypeName"), getKey(), -1,data.getString("taskType")));
        dest.add(new ReviewItem(
                "keyPlanerTask", "Planer task", data.getString("planerTaskName"), getKey(), -1,data.getString("planerTask")));
        dest.add(new ReviewItem(
                "keyTrainSchedule", "Train schedule", data.getString("trainScheduleName"), getKey(), -1,data.getString("trainSchedule")));
        dest.add(new ReviewItem(
                "keyConductor", "Conductor", data.getString("trainConductorName"), getKey(), -1,data.getString("trainConductorId")));
        dest.add(new ReviewItem(
                "keyFromStation", "From station", data.getString("fromStationName"), getKey(), -1,data.getString("fromStationId")));
        dest.add(new ReviewItem(
                "keyToStation", "To station", data.getString("toStationName"), getKey(), -1,data.getString("toStationId")));
        dest.add(new ReviewItem(
                "keyTrainDate", "Train date", data.getString("trainDateName"), getKey(), -1,data.getString("trainDateId")));
        dest.add(new ReviewItem(
                "keyTrainNo", "Train number", data.getString("trainNoName"), getKey(), -1,data.getString("trainNoId")));
    }

    @Override
    public boolean isCompleted() {
        // TextUtils.isEmpty treats null and the empty string alike, so a missing key fails the
        // check. Task type, conductor, train date, both stations and train number are required,
        // while planer task and train schedule are not. Example: if all six are set except an
        // empty toStationId, the result is false.
        boolean complete = !TextUtils.isEmpty(data.getString("taskType"));
        complete = !TextUtils.isEmpty(data.getString("trainConductorId")) && complete;
        complete = !TextUtils.isEmpty(data.getString("trainDateId")) && complete;
        complete = !TextUtils.isEmpty(data.getString("fromStationId")) && complete;
        complete = !TextUtils.isEmpty(data.getString("toStationId")) && complete;
        complete = !TextUtils.isEmpty(data.getString("trainNoId")) && complete;

        return complete;
    }

}
