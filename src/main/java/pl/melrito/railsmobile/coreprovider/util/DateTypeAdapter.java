/*
 * Converts java.util.Date values to and from JSON strings for Gson, using one SimpleDateFormat
 * built from a pattern, locale and time zone. Serializing formats the date, and deserializing
 * parses the string and then narrows the result to the exact requested Date, Timestamp or
 * java.sql.Date class. The methods that touch the shared format are synchronized because
 * SimpleDateFormat keeps mutable state while formatting and parsing.
 */
package pl.melrito.railsmobile.coreprovider.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
  private final DateFormat dateFormat;

  /**
   * Takes the device's default locale and time zone as they are when the adapter is built.
   */
  public DateTypeAdapter(String datePattern) {
    this(datePattern, Locale.getDefault(), TimeZone.getDefault());
  }

  public DateTypeAdapter(String datePattern, Locale locale, TimeZone timeZone) {
    dateFormat = new SimpleDateFormat(datePattern, locale);
    dateFormat.setTimeZone(timeZone);
  }

  @Override
  public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
    return new JsonPrimitive(dateFormat.format(src));
  }

  @Override
  public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // Numbers and booleans are primitives too, so they pass this check and are parsed from their
    // string form.
    if (!(json instanceof JsonPrimitive))
      throw new JsonParseException("The date should be a string value");
    Date date = parseDate(json);

    // Types are compared exactly, so a subclass of these three ends in the exception below.
    // Timestamp and java.sql.Date keep the parsed epoch milliseconds.
    if (typeOfT == Date.class) {
      return date;
    } else if (typeOfT == Timestamp.class) {
      return new Timestamp(date.getTime());
    } else if (typeOfT == java.sql.Date.class) {
      return new java.sql.Date(date.getTime());
    } else {
      throw new IllegalArgumentException(getClass() + " cannot deserialize to "
          + typeOfT);
    }
  }

  /**
   * A value that does not match the configured pattern fails here with JsonSyntaxException.
   */
  private synchronized Date parseDate(JsonElement json) {
    try {
      // the configured format parses the value and builds the result
      return dateFormat.parse(json.getAsString());
    } catch (ParseException e) {
      throw new JsonSyntaxException(json.getAsString(), e);
    }
  }

  @Override
  public String toString() {
    // Shows the format's class name, not its pattern.
    return DateTypeAdapter.class.getSimpleName() + "("
        + dateFormat.getClass().getSimpleName() + ")";
  }
}
