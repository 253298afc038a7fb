/*
 * Contract for a dictionary row that can be written to a provider as ContentValues and compared by
 * its change time.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary.interfaces;

import android.content.ContentValues;

import java.util.Date;

/**
 * A dictionary row kept in step with the main application's provider: its column values and the
 * time it last changed.
 */
public interface DictionarySynch
{
    ContentValues getContentValues();

    Date getModifyDate();
}
