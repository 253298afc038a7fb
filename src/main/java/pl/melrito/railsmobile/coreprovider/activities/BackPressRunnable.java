package pl.melrito.railsmobile.coreprovider.activities;

class BackPressRunnable implements Runnable {

    final RecordingScreenActivity activity;

    BackPressRunnable(RecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Closes the recording screen through normal back handling, 500 ms after onCreate or after the consent answer.
        activity.onBackPressed();
    }
}
