/*
 * Three crossing kinds, each with an int code from 0 to 2 and a fixed description. findByCode
 * returns null for any other code, and toString returns the description, so anything that renders
 * items through toString shows that text.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

public enum CrossingType {
    PKP_PLK(0, "Przejazd dla potrzeb PKP PLK"),
    PKP_ENERGETYKA(1, "Przejazd dla potrzeb PKP Energetyka"),
    COMMERCIAL(2, "Przejazd komercyjny");

    private int code;
    private String description;

    private CrossingType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static CrossingType findByCode(int code) {
        for (CrossingType item : CrossingType.values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.description;
    }

}
