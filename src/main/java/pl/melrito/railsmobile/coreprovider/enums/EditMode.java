/*
 * Declares four edit modes; name() and valueOf use these mixed-case spellings exactly.
 */
package pl.melrito.railsmobile.coreprovider.enums;

public enum EditMode {
	New, Edit, Preview, OnlineEdit;
}
