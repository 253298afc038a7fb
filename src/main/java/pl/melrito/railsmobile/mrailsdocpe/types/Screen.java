/*
 * Six plain screen constants, covering document and list screens plus Exit.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

public enum Screen {
    R7Document,
    R7LocomotiveDocument,
    R7List,
    BtcDocument,
    BtcList,
    Exit
}
