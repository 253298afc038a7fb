/*
 * Four document states whose int values run from 1 to 4, read through getValue; no lookup from a
 * value is defined here.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

public enum DocumentState {
    DocumentStatePrepared(1),
    DocumentStateAccepted(2),
    DocumentStateClosed(3),
    DocumentStateAborted(4);

    private final int value;

    private DocumentState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
