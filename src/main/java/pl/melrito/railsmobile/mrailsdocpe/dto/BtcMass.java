/*
 * Four public double fields, each starting at zero, with no behavior.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

public class BtcMass {
    public double AllTrainCarsWeightX = 0;
    public double AllTrainsWeightX = 0;
    public double AllRealBrakeWeightX = 0;
    public double RealBrakeWeightPercent = 0;
}
