/*
 * Train car row of an R7 document, all taken from R7TrainCarBase.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import java.io.Serializable;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;

public class R7TrainCar extends R7TrainCarBase implements Serializable
{
}
