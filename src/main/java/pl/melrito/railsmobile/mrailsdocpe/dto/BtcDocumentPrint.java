/*
 * Turns a document's car list into print-ready rows. prepareData picks out cars at the front and
 * back of the train, wraps each car in a BtcTraincarPrint, fills two 30-row columns, and builds a
 * list of cars whose brake is off, padded to twelve entries. The car list must be set, and
 * prepareData must run before the row lists and picked cars are read, because it is the only code
 * that fills them. Building the rows also pads the country, owner id and owner name strings on the
 * source cars themselves.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BtcDocumentPrint extends BtcDocument implements Serializable {
    @Expose
    @SerializedName("DangerousLoad")
    private Boolean isDangerousLoad;
    @Expose
    @SerializedName("Row1Traincars")
    private List<BtcTraincarPrint> row1Traincars;
    @Expose
    @SerializedName("TraincarsWithFive")
    private List<BtcTraincarPrint> traincarsWithFive;
    @Expose
    @SerializedName("Row2Traincars")
    private List<BtcTraincarPrint> row2Traincars;
    /**
     * Public copies of the getter results, stored by prepareData so they serialize as plain
     * fields.
     */
    @Expose
    @SerializedName("TrainCarBehindFirst")
    public BtcTraincar trainCarBehindFirst;
    @Expose
    @SerializedName("TrainCarBehindSecund")
    public BtcTraincar trainCarBehindSecund;
    @Expose
    @SerializedName("TrainCarLast")
    public BtcTraincar trainCarLast;
    @Expose
    @SerializedName("TrainCarBeforeLast")
    public BtcTraincar trainCarBeforeLast;
    @Expose
    @SerializedName("TrainCarLastWithTurnOffBrake")
    public BtcTraincar trainCarLastWithTurnOffBrake;

    /**
     * Rebuilds all three lists from scratch on each call, so calling it again does not append
     * duplicates.
     */
    public void prepareData() {
        trainCarBehindFirst = getTrainCarBehindFirst();
        trainCarBehindSecund = getTrainCarBehindSecund();
        trainCarLast = getTrainCarLast();
        trainCarBeforeLast = getTrainCarBeforeLast();
        trainCarLastWithTurnOffBrake = getTrainCarLastWithTurnOffBrake();

        List<BtcTraincar> trainCars = getTraincars();
        int count = trainCars.size();
        BtcTraincarPrint car;
        int i = 0;
        row1Traincars = new ArrayList<BtcTraincarPrint>();
        row2Traincars = new ArrayList<BtcTraincarPrint>();
        traincarsWithFive = new ArrayList<BtcTraincarPrint>();
        // Rows 1-30 go to the first column, rows 31-60 to the second one
        for (; i < count; i++) {
            // The row number is the index plus one, and isLast marks only the final real car.
            // Example: with 35 cars, index 34 gets row 35, lands in the second column and is last.
            car = new BtcTraincarPrint(trainCars.get(i), i + 1, i + 1 == count, false);
            if (i + 1 > 30) {
                row2Traincars.add(car);
            } else {
                row1Traincars.add(car);
            }
            // A car whose brake is off is wrapped a second time with onlyFive set, so that copy
            // carries no flags or marker and leaves the car's strings as the first wrapper padded
            // them.
            if (car.showFive) {
                traincarsWithFive.add(new BtcTraincarPrint(trainCars.get(i), i + 1, i + 1 == count, true));
            }
        }
        // Blank rows go on from row count+1 to 60. With 0 cars, row1 gets rows 1 to 30.
        for (i = count + 1; i <= 60; i++) {
            car = new BtcTraincarPrint(null, i, false, false);
            if (i > 30) {
                row2Traincars.add(car);
            } else {
                row1Traincars.add(car);
            }
        }
        // Pads the list to twelve with blank wrappers whose row 0 prints as two spaces; if more
        // than twelve cars have the brake off, nothing is added.
        for (i = traincarsWithFive.size() + 1; i <= 12; i++) {
            traincarsWithFive.add(new BtcTraincarPrint(null, 0, false, false));
        }

        // The padding above leaves at least twelve entries, so index 0 always exists, and only
        // that entry, real or blank, is flagged.
        traincarsWithFive.get(0).isFirstRow = true;

        // The dangerous-load flag is cleared on every preparation rather than computed.
        isDangerousLoad = null;
    }

    public BtcTraincar getTrainCarBehindFirst() {
        List<BtcTraincar> trainCars = getTraincars();
        // With one car this returns null even though a car exists; with two, it returns index 0
        // while getTrainCarLast returns index 1.
        if (trainCars != null && trainCars.size() > 1) {
            return trainCars.get(0);
        }
        return null;
    }

    public BtcTraincar getTrainCarBehindSecund() {
        List<BtcTraincar> trainCars = getTraincars();
        // Needs three cars; with exactly three it returns index 1, the same car
        // getTrainCarBeforeLast returns.
        if (trainCars != null && trainCars.size() > 2) {
            return trainCars.get(1);
        }
        return null;
    }

    public BtcTraincar getTrainCarLast() {
        List<BtcTraincar> trainCars = getTraincars();
        if (trainCars != null && trainCars.size() > 1) {
            return trainCars.get(trainCars.size() - 1);
        }
        return null;
    }

    public BtcTraincar getTrainCarBeforeLast() {
        List<BtcTraincar> trainCars = getTraincars();
        if (trainCars != null && trainCars.size() > 2) {
            return trainCars.get(trainCars.size() - 2);
        }
        return null;
    }

    /**
     * Returns null if the last car's brakeOff is null or false.
     */
    public BtcTraincar getTrainCarLastWithTurnOffBrake() {
        List<BtcTraincar> trainCars = getTraincars();
        // Unlike the other pickers, one car is enough here, and a null list counts as zero cars.
        int count = trainCars != null ? trainCars.size() : 0;
        if (count > 0 && Boolean.TRUE.equals(trainCars.get(count - 1).getBrakeOff())) {
            return trainCars.get(count - 1);
        }
        return null;
    }

    /**
     * An inner class, so each wrapper keeps a reference to the document that built it; the real
     * car sits in traincar while the inherited fields keep their defaults.
     */
    public class BtcTraincarPrint extends BtcTraincar {
        @Expose
        @SerializedName("RowNo")
        String rowNo;
        @Expose
        @SerializedName("Traincar")
        BtcTraincar traincar;
        @Expose
        @SerializedName("IsLast")
        Boolean isLast;
        @Expose
        @SerializedName("IsStartRow")
        Boolean isStartRow;
        @Expose
        @SerializedName("IsFirstRow")
        Boolean isFirstRow = false;
        @Expose
        @SerializedName("ShowFive")
        Boolean showFive;
        @Expose
        @SerializedName("ShowRound")
        Boolean showRound;
        @Expose
        @SerializedName("ShowN")
        Boolean showN;

        public BtcTraincarPrint(BtcTraincar traincar, int rowNo, boolean isLast, boolean onlyFive) {
            super();
            this.traincar = traincar;
            // Row 0 becomes an empty string, which padding turns into two spaces; row 7 becomes "
            // 7", and row 12 stays "12".
            this.rowNo = rowNo == 0 ? "" : Integer.toString(rowNo);
            this.rowNo = leftPading(this.rowNo, 2);
            this.isLast = isLast;
            // Rows 1 and 31 start the two printed columns.
            isStartRow = rowNo == 1 || rowNo == 31;
            // Blank rows and onlyFive copies skip this block and keep showFive, showRound and
            // showN null.
            if (traincar != null && !onlyFive) {
                showFive = traincar.getBrakeOff() != null && traincar.getBrakeOff();
                showRound = true;
                showN = traincar.getInnvactiveClosedDoorsDevice() != null && traincar.getInnvactiveClosedDoorsDevice();
                // The row number gives way to a marker: both flags give "5N", brake off alone
                // gives " 5" and clears showRound, and the doors flag alone gives " N".
                if (showFive && showN) {
                    this.rowNo = "5N";
                } else if (showFive) {
                    this.rowNo = " 5";
                    showRound = false;
                } else if (showN) {
                    this.rowNo = " N";
                }
                // These setters change the wrapped car, which is the object in the document's
                // list; an already long string is left as is, so repeating gives the same text.
                // Example: country "AB" becomes "   AB".
                traincar.setRegistrationCountry(leftPading(traincar.getRegistrationCountry(), 5));
                traincar.setOwnerId(leftPading(traincar.getOwnerId(), 4));
                traincar.setOwnerName(leftPading(traincar.getOwnerName(), 5));
            }
        }

        /**
         * Prepends spaces until the length is reached; longer strings come back unchanged and null
         * stays null. Example: "42" with length 4 gives "  42".
         */
        private String leftPading(String input, int length) {
            if (input == null) {
                return null;
            }
            while (input.length() < length) {
                input = " " + input;
            }
            return input;
        }
    }
}
