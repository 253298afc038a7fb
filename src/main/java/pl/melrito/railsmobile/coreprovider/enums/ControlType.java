/*
 * Enumerates twelve kinds of user-interface control, with OTHER as the last constant.
 */
package pl.melrito.railsmobile.coreprovider.enums;

public enum ControlType {
	STATIC_TEXT, EDITABLE_TEXT,AUTOCOMPLETE_TEXT, BUTTON, IMAGE,CHECKBOX,RADIOGROUP,RADIOBUTTON,SPINNER,LIST,TOOLBAR, OTHER
}
