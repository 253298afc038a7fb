/*
 * Static checks and cleaners for vehicle text fields, built on two regex character classes of
 * disallowed characters. Each isValid method tests for any disallowed character, and each sanitize
 * method strips those characters.
 */
package pl.melrito.railsmobile.coreprovider.utils;

import java.util.Locale;

/**
 * Checks and cleans text typed into vehicle fields. Each sanitize result passes its isValid
 * check, so a watcher that writes it back stops there.
 */
public class InputValidator {

    /**
     * Matches one disallowed character: anything other than a Unicode letter, a Unicode digit, a
     * space, a dot, a slash or a hyphen.
     */
    private static final String NOT_INPUT = "[^\\p{L}\\p{N} ./-]";
    private static final String NOT_COUNTRY_CODE = "[^A-Z]";
    private static final int COUNTRY_CODE_LENGTH = 2;

    /**
     * Letters, digits, spaces and . / - only, e.g. "Eaos", "PE Cargo", "EU07-1001".
     */
    public static boolean isValidInput(String input) {
        // The pattern must match the whole string, hence the ".*" on both sides: "A#B" contains
        // "#" and is invalid.
        return !input.matches(".*" + NOT_INPUT + ".*");
    }

    public static String sanitizeInput(String input) {
        // Every disallowed character is removed, e.g. "EU07#1001!" becomes "EU071001"; an
        // all-disallowed input becomes "".
        return input.replaceAll(NOT_INPUT, "");
    }

    /**
     * Up to two capital letters (ISO country code, e.g. "PL").
     */
    public static boolean isValidCountryCode(String input) {
        // The empty string passes, since it is within length and has no disallowed character; "pl"
        // fails on case and "PLN" on length.
        return input.length() <= COUNTRY_CODE_LENGTH && !input.matches(".*" + NOT_COUNTRY_CODE + ".*");
    }

    /**
     * Capitals, non-letters dropped, cut to two: "pl " gives "PL".
     */
    public static String sanitizeCountryCode(String input) {
        // Locale.ROOT keeps upper-casing independent of the device language. For example, "p-l1x"
        // becomes "P-L1X", then "PLX", and is cut to "PL".
        String code = input.toUpperCase(Locale.ROOT).replaceAll(NOT_COUNTRY_CODE, "");
        return code.length() > COUNTRY_CODE_LENGTH ? code.substring(0, COUNTRY_CODE_LENGTH) : code;
    }
}
