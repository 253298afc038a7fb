/*
 * Application entry point that runs the shared core initialization right after the framework's own
 * onCreate.
 */
package pl.melrito.railsmobile.mrailsdocpe;

import android.app.Application;

import pl.melrito.railsmobile.coreprovider.CoreInitializer;

public class DocApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        CoreInitializer.init(this);
    }
}
