/*
 * Yes button of the delete-trainee dialog: it removes the bound trainee from the fragment, saves
 * the new count and JSON list into the wizard step, then redraws the list.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

class TraineeDeleteConfirmListener  implements DialogInterface.OnClickListener {

    final TraineesFragment owner;
    final ThineWorker trainee;

    TraineeDeleteConfirmListener(final TraineesFragment owner, final ThineWorker trainee) {
        this.owner = owner;
        this.trainee = trainee;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // remove drops the first element equal to trainee; if none matches, the list stays as it
        // was but the step is still rewritten.
        owner.trainees.remove(trainee);
        owner.draft.getData().putString("traineesName", Integer.toString(owner.trainees.size()));
        owner.draft.getData().putString("traineesId", GsonProvider.getDefaultGson().toJson(owner.trainees));
        owner.draft.notifyDataChanged();
        owner.refreshList(-1);
    }
}
