/*
 * Delete entry of a trainee's context menu: it asks the fragment to show the yes/no dialog for
 * that trainee, and returning true marks the menu click as handled.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;

class TraineeDeleteMenuListener  implements MenuItem.OnMenuItemClickListener {

    final TraineesFragment owner;
    final ThineWorker trainee;

    TraineeDeleteMenuListener(final TraineesFragment owner, final ThineWorker trainee) {
        this.owner = owner;
        this.trainee = trainee;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.confirmRemoveTrainee(trainee);
        return true;
    }
}
