/*
 * String key constants grouped for an R7 document wizard model. There is one `KEY_` constant per
 * step: panel, stations, train number and date, locomotives, train cars, trainees and additional
 * workers. There is also a name key and an id key for each of those nine steps, plus one key for
 * the panel object itself. All the string values are distinct, so the keys can share one map
 * without colliding.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

public class R7DocumentWizardModelKeys {
    public static final String KEY_PANEL = "keyPanel";
    public static final String KEY_FROM_STATION = "keyFromStation";
    public static final String KEY_TO_STATION = "keyToStation";
    public static final String KEY_TRAIN_NO = "keyTrainNo";
    public static final String KEY_TRAIN_DATE = "keyTrainDate";
    public static final String KEY_LOCOMOTIVES = "keyLocomotives";
    public static final String KEY_TRAIN_CARS = "keyTrainCars";
    public static final String KEY_TRAINEES = "keyTrainees";
    public static final String KEY_ADDITIONAL_WORKERS = "keyAdditionalWorkers";

    /**
     * Each step has a pair of keys: a `_NAME_DATA_KEY` for the shown value and an `_ID_DATA_KEY`
     * for its identifier. Changing any of these strings changes the key under which that value is
     * stored and looked up.
     */
    public static final String PANEL_NAME_DATA_KEY = "panelName";
    public static final String PANEL_ID_DATA_KEY = "panelId";
    public static final String FROM_STATION_NAME_DATA_KEY = "fromStationName";
    public static final String FROM_STATION_ID_DATA_KEY = "fromStationId";
    public static final String TO_STATION_NAME_DATA_KEY = "toStationName";
    public static final String TO_STATION_ID_DATA_KEY = "toStationId";
    public static final String TRAIN_NO_NAME_DATA_KEY = "trainNoName";
    public static final String TRAIN_NO_ID_DATA_KEY = "trainNoId";
    public static final String TRAIN_DATE_NAME_DATA_KEY = "trainDateName";
    public static final String TRAIN_DATE_ID_DATA_KEY = "trainDateId";
    public static final String LOCOMOTIVES_NAME_DATA_KEY = "locomotivesName";
    public static final String LOCOMOTIVES_ID_DATA_KEY = "locomotivesId";
    public static final String TRAIN_CARS_NAME_DATA_KEY = "trainCarsName";
    public static final String TRAIN_CARS_ID_DATA_KEY = "trainCarsId";
    public static final String TRAINEES_NAME_DATA_KEY = "traineesName";
    public static final String TRAINEES_ID_DATA_KEY = "traineesId";
    public static final String ADDITIONAL_WORKERS_NAME_DATA_KEY = "additionalWorkersName";
    public static final String ADDITIONAL_WORKERS_ID_DATA_KEY = "additionalWorkersId";

    /**
     * This key, "panel", is separate from `PANEL_NAME_DATA_KEY` ("panelName") and
     * `PANEL_ID_DATA_KEY` ("panelId").
     */
    public static final String PANEL_DATA_KEY = "panel";
}
