package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import java.io.Serializable;

/**
 * One entry of a Panel's details; no screen reads its fields.
 */
public class PanelDetails implements Serializable {
}
