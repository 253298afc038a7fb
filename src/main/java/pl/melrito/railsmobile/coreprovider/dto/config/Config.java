/*
 * Settings object filled by Gson from the main application's JSON. The field initialisers give
 * defaults for keys the JSON lacks, and checkResources reads one feature switch.
 */
package pl.melrito.railsmobile.coreprovider.dto.config;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Client configuration kept by the main application: its name, the feature and licence switches
 * (resources) and the send-failure limit.
 */
public class Config {

    @SerializedName("Name")
    private String name = "";

    @SerializedName("Resources")
    private Map<String, Boolean> resources = new HashMap<>();

    /**
     * Integer, so a missing limit stays null rather than becoming 0.
     */
    @SerializedName("CheckDocumentToSendMaxNumbersOfFails")
    private Integer checkDocumentToSendMaxNumbersOfFails;

    public String getName() {
        return name;
    }

    /**
     * A switch that is absent counts as off.
     */
    public boolean checkResources(String key) {
        // Boolean.TRUE.equals also turns a switch stored as null or false into false, and it never
        // throws on unboxing.
        return Boolean.TRUE.equals(resources.get(key));
    }

    public Integer getCheckDocumentToSendMaxNumbersOfFails() {
        return checkDocumentToSendMaxNumbersOfFails;
    }
}
