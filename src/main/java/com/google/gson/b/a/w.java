/*
 * Adapts java.sql.Time to and from a JSON string in the 12-hour pattern "hh:mm:ss a", and maps
 * JSON null to Java null in both directions; the factory a supplies instances.
 */
package com.google.gson.b.a;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class w extends TypeAdapter {

  public static final TypeAdapterFactory a = new x();

  /**
   * Example: 13:05:00 is written as "01:05:00" followed by the locale's PM marker, and the marker
   * is required when parsing.
   */
  private final DateFormat b = new SimpleDateFormat("hh:mm:ss a");

  @Override public Object read(JsonReader in) throws IOException {
    return a(in);
  }
  @Override public void write(JsonWriter out, Object value) throws IOException {
    a(out, (Time) value);
  }

  /**
   * Synchronized because the shared SimpleDateFormat is not safe for concurrent use.
   */
  public synchronized Time a(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    try {
      // The pattern has no date fields, so the parsed value falls on the formatter's default epoch
      // day.
      Date date = b.parse(in.nextString());
      return new Time(date.getTime());
    } catch (ParseException e) {
      throw new com.google.gson.ag(e);
    }
  }

  public synchronized void a(JsonWriter out, Time value) throws IOException {
    out.value(value == null ? null : b.format(value));
  }
}
