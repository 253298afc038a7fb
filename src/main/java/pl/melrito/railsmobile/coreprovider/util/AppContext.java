/*
 * Gives static access to the application Context obtained from CoreInitializer's application, and
 * to a Context for the pl.melrito.railsmobile package. getPackageContext passes the app context to
 * resolvePackageContext, which returns it unchanged when it already belongs to that package.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.content.Context;
import android.content.pm.PackageManager;

import pl.melrito.railsmobile.coreprovider.CoreInitializer;

public class AppContext {
    
    public static Context getAppContext() {
        return CoreInitializer.getApplication().getApplicationContext();
    }

    public static Context getPackageContext(){
        return resolvePackageContext(getAppContext());
    }
    
    public static Context resolvePackageContext(Context ctx){
        if(ctx.getPackageName().equals("pl.melrito.railsmobile")){
            return ctx;
        }else{
            try {
                // CONTEXT_INCLUDE_CODE lets the new context load that package's classes. If the
                // package is not installed, the error is printed and null is returned, so callers
                // must handle null.
                return ctx.createPackageContext("pl.melrito.railsmobile", Context.CONTEXT_INCLUDE_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
