/*
 * Maps a stored integer index to a RollingStockType: 0 gives TrainCar, 1 gives Locomotive, and any
 * other value, such as 2 or -1, gives null.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.converters;

import pl.melrito.railsmobile.coreprovider.multimodule.models.RollingStockType;

public class VehicleKindConverter
{
    public static RollingStockType fromIndex(int index)
    {
        switch(index)
        {
            case 0:
                return RollingStockType.TrainCar;
            case 1:
                return RollingStockType.Locomotive;
            default:
                return null;
        }
    }
}
