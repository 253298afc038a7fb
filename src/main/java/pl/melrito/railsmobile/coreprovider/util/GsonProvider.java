/*
 * Lazily builds and caches three Gson instances selected by name. All of them read and write dates
 * through DateTypeAdapter with the same ISO-style pattern. "Locale" gives that adapter the Polish
 * locale and Warsaw zone. "Nullable" also writes null fields, and any other name falls back to
 * "Default".
 */
package pl.melrito.railsmobile.coreprovider.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.settings.RegionConstants;

public class GsonProvider {

    private static Gson defaultGson;
    private static Gson nullableGson;
    private static Gson localeGson;

    public static Gson getGson(String name, boolean useKeyAware){
        switch (name){
            case "Default":
                if(defaultGson==null)
                    defaultGson  = new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                            .registerTypeAdapter(Date.class, new DateTypeAdapter("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                            .create();
                return defaultGson;
            case "Locale":
                if(localeGson==null){
                    GsonBuilder builder = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    builder.registerTypeAdapter(Date.class, new DateTypeAdapter("yyyy-MM-dd'T'HH:mm:ss.SSSZ", RegionConstants.POLISH_LOCALE,
                            RegionConstants.WARSAW_ZONE ));
                    // useKeyAware only takes effect on the first "Locale" call, because later
                    // calls return the cached instance whatever flag they pass.
                    if(useKeyAware){
                        builder.enableComplexMapKeySerialization();
                    }
                    localeGson =  builder.create();
                }
                return localeGson;
            // serializeNulls makes null fields appear as JSON null instead of being left out of
            // the output.
            case "Nullable":
                if(nullableGson==null)
                nullableGson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").registerTypeAdapter(Date.class, new DateTypeAdapter("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).serializeNulls().create();
                return nullableGson;
            // An unknown name such as "Foo" returns the Default instance; a null name throws
            // NullPointerException from the string switch.
            default :
                return getGson("Default",false);
        }
    }

    public static Gson getDefaultGson(){
       return getGson("Default", false);
    }
    public static Gson getNullableGson(){
        return getGson("Nullable",false);
    }

}
