/*
 * Gson-read planner task whose lists hold plain strings, not dictionary objects, so callers look
 * each one up themselves. Status is a raw Integer; the nested enum maps it to a label through get,
 * which never returns null. Serializable lets a whole task be put into a Bundle or Intent extra.
 */
package pl.melrito.railsmobile.coreprovider.dto.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A task from the crew planner (server DOCPE/GetTasks): the train and the vehicles and workers
 * planned for it, locomotives and train cars by number, workers by id.
 */
public class PlanerTask implements Serializable {
    /**
     * Boxed Integer, so a task without an Id in the JSON keeps null here rather than 0.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("TaskNumber")
    private Integer taskNumber;
    @Expose
    @SerializedName("WorkerId")
    private String workerId;
    @Expose
    @SerializedName("Date")
    private Date date;
    @Expose
    @SerializedName("Status")
    private Integer status;
    @Expose
    @SerializedName("TrainNumber")
    private String trainNumber;
    @Expose
    @SerializedName("Locomotives")
    private List<String> locomotives;
    @Expose
    @SerializedName("Traincars")
    private List<String> traincars;
    @Expose
    @SerializedName("Drivers")
    private List<String> drivers;
    @Expose
    @SerializedName("Conductors")
    private List<String> conductors;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(Integer taskNumber) {
        this.taskNumber = taskNumber;
    }

    public Date getDate() {
        return date;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public List<String> getLocomotives() {
        return locomotives;
    }

    public List<String> getTraincars() {
        return traincars;
    }

    public List<String> getDrivers() {
        return drivers;
    }

    public List<String> getConductors() {
        return conductors;
    }

    /**
     * Where a task stands in the planner; the value is what Status holds.
     */
    public enum PlanerTaskStatusEnum {
        /**
         * Each value is matched against Status in get, and each label is the display text for that
         * state.
         */
        Planned(0, "Zaplanowane"), Accepted(1, "Przyjęte"), InProgress(2, "W realizacji"), Finished(3, "Zakończone");

        private final int value;
        private final String label;

        PlanerTaskStatusEnum(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Falls back to Planned for a null or unmatched value: get(2) gives InProgress, while
         * get(7) or get(null) gives Planned.
         */
        public static PlanerTaskStatusEnum get(Integer value) {
            for (PlanerTaskStatusEnum status : values()) {
                // The null check comes first so that value is never unboxed while null, which
                // would throw a NullPointerException.
                if (value != null && status.value == value) {
                    return status;
                }
            }
            return Planned;
        }
    }
}
