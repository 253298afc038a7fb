/*
 * Target type that TrainCar parses its Content JSON into, holding the incident array.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;

public class TrainCarContent
{
    private IncidentVehicle[] Incidents;

    public IncidentVehicle[] getIncidents()
    {
        return Incidents;
    }

    public void setIncidents(IncidentVehicle[] incidents)
    {
        Incidents = incidents;
    }
}
