/*
 * Prepares KPH printouts and computes brake-mass totals for a train. printKph turns a BtcDocument
 * into its print form and hands it to the print service. calculateMassFromTraincars maps
 * BtcTraincar entries into R7TrainCar values, with null fields as zero, and then delegates to
 * calculateMass, which sums car and locomotive weights and brake weights into a BtcMass.
 */
package pl.melrito.railsmobile.mrailsdocpe.print;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.PrintServiceLauncher;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcDocument;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcDocumentPrint;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcMass;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

public class KphPrintHelper {
    public static void printKph(BtcDocument btc){
        // Serializing and parsing back copies the matching fields into a BtcDocumentPrint.
        // prepareData must run before the print object is serialized again.
        String json = GsonProvider.getDefaultGson().toJson(btc);
        BtcDocumentPrint r7DocumentPrint = GsonProvider.getDefaultGson().fromJson(json,BtcDocumentPrint.class);
        r7DocumentPrint.prepareData();

        PrintServiceLauncher.printDocument("KPH_Header", GsonProvider.getNullableGson().toJson(r7DocumentPrint),"Drukowanie KPH-"+btc.getR7Id(),true);
    }

    /**
     * A null trainCars counts as no cars, and a null cargo or locomotive weight counts as zero.
     * Example: two cars, each weighing 20 with 30 cargo and 40 brake, plus one locomotive weighing
     * 80 with 60 brake, give a car weight of 100, a train weight of 180, a brake weight of 140 and
     * 77.78 percent.
     */
    public static BtcMass calculateMass(List<R7TrainCar> trainCars,List<R7Locomotive> locomotives){
        double allTrainCarsWeight = 0;
        double allRealBrakeWeight = 0;
        if(trainCars != null) {
            for (R7TrainCar car : trainCars) {
                allTrainCarsWeight = allTrainCarsWeight + (car.getWeight() + (car.getCargoWeight() == null ? 0 : car.getCargoWeight()));
                allRealBrakeWeight = allRealBrakeWeight + car.getBrakeWeight();
            }
        }
        double allTrainsWeight = 0;
        double allLocomotivesBrakeWeight = 0;
        for (R7Locomotive l : locomotives){
            allTrainsWeight = allTrainsWeight + (l.getWeight() == null ? 0 : l.getWeight());
            allLocomotivesBrakeWeight = allLocomotivesBrakeWeight + l.getBrakeWeight();
        }
        allTrainsWeight = allTrainsWeight + allTrainCarsWeight;
        allRealBrakeWeight = allRealBrakeWeight + allLocomotivesBrakeWeight;
        double percent = 0;
        // When the total weight is zero, the percent stays 0 instead of dividing by zero.
        if(allTrainsWeight > 0) percent = 100.0 * allRealBrakeWeight/allTrainsWeight;
        BtcMass btcMass = new BtcMass();
        btcMass.AllRealBrakeWeightX = allRealBrakeWeight;
        btcMass.AllTrainCarsWeightX = allTrainCarsWeight;
        btcMass.AllTrainsWeightX = allTrainsWeight;
        btcMass.RealBrakeWeightPercent = percent;
        return btcMass;
    }
    public static BtcMass calculateMassFromTraincars(BtcTraincar[] traincars,List<R7Locomotive> locomotives){
        List<R7TrainCar> trainCars = new ArrayList<>();
        for (int i=0; i<traincars.length; i++){
            R7TrainCar t = new R7TrainCar();
            // Null fields become 0.0, so calculateMass gets only numbers for the cars built here.
            if(traincars[i].getBrakeWeight() != null){
                t.setBrakeWeight(traincars[i].getBrakeWeight());
            } else t.setBrakeWeight(0.0);
            if(traincars[i].getCargoWeight() != null){
                t.setCargoWeight(traincars[i].getCargoWeight());
            } else t.setCargoWeight(0.0);
            if(traincars[i].geWeight() != null){
                t.setWeight(traincars[i].geWeight());
            } else t.setWeight(0.0);
            trainCars.add(t);
        }
        return calculateMass(trainCars,locomotives);
    }
}
