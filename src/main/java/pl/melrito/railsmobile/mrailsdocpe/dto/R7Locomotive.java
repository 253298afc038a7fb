/*
 * Locomotive row of an R7 document, adding nothing to R7LocomotiveBase.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import java.io.Serializable;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7LocomotiveBase;

public class R7Locomotive extends R7LocomotiveBase implements Serializable
{

}
