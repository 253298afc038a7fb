/*
 * Validates a 12-digit code with a Luhn-style rule. Non-digits are dropped, the first eleven
 * digits are weighted and summed, and the twelfth digit must equal the check digit derived from
 * that sum.
 */
package pl.melrito.railsmobile.coreprovider.util;

/**
 * Класс для проверки контрольной суммы
 */

public class ChecksumValidator {

    public static boolean isValidChecksum(final String barcode) {
        final String nip = barcode.trim().replaceAll("[^0-9]", "");
        final int[] weight = new int[nip.length()];
        for (int i = 0; i < weight.length; i++) {
            weight[i] = 0;
        }
        // The length is checked after stripping, so "7000-0000-0005" still counts as twelve
        // digits; any other count returns false. A null barcode throws on trim.
        if (nip.length() != 12) {
            return false;
        }
        int sum = 0;
        int controllum = 0;
        controllum = nip.length() - 1;
        for (int i = 0; i < controllum; i++) {
            weight[i] = Integer.parseInt(nip.substring(i, i + 1));
            // digits at odd positions (1-based) are doubled
            if ((i + 1) % 2 != 0) {
                weight[i] *= 2;
            }
            // A doubled digit above 9 is replaced by the sum of its two digits, e.g. 7 doubled is
            // 14, which becomes 1+4=5.
            if (weight[i] > 9) {
                weight[i] = Integer.parseInt(String.valueOf(weight[i])
                        .substring(0, 1))
                        + Integer.parseInt(String.valueOf(weight[i])
                        .substring(1, 2));
            }
            sum += weight[i];
        }
        final int controlldigit = Integer.parseInt(nip.substring(11, 12));
        // Worked example "700000000005": only the leading 7 is non-zero, and it is doubled to 14
        // and reduced to 5, so sum=5, mod=5 and 10-5=5 matches the last digit. A sum ending in 0
        // requires a check digit of 0.
        final int mod = sum % 10;
        // The check digit is excluded from the sum and compared below.
        if (mod == 0) {
            return controlldigit == 0;
        } else {
            int compvalue = (10 - mod);
            if (compvalue == 11) {
                compvalue = 1;
            }
            return compvalue == controlldigit;
        }
    }

}
