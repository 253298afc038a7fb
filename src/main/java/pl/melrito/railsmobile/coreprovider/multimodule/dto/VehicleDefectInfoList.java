package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import java.util.ArrayList;

/**
 * The answer of GetVehicleDefectInfo: the vehicle's defect records, as a class Gson can be given.
 */
public class VehicleDefectInfoList extends ArrayList<VehicleDefectInfo> {
}
