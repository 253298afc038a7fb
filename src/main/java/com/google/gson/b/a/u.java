/*
 * Adapts java.sql.Date to and from a JSON string in the pattern "MMM d, yyyy", and maps JSON null
 * to Java null in both directions; the factory a supplies instances.
 */
package com.google.gson.b.a;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class u extends TypeAdapter {

  public static final TypeAdapterFactory a = new v();

  /**
   * SimpleDateFormat keeps mutable state, so both conversion methods synchronize on this adapter
   * while using it; month names follow the default locale.
   */
  private final DateFormat b = new SimpleDateFormat("MMM d, yyyy");

  @Override public Object read(JsonReader in) throws IOException {
    return a(in);
  }
  @Override public void write(JsonWriter out, Object value) throws IOException {
    a(out, (Date) value);
  }

  public synchronized Date a(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      // Only the millisecond value of the parsed day is kept, so the time of day is midnight in
      // the default time zone.
      long utilDate = b.parse(in.nextString()).getTime();
      return new Date(utilDate);
    } catch (ParseException e) {
      throw new com.google.gson.ag(e);
    }
  }

  public synchronized void a(JsonWriter out, Date value) throws IOException {
    out.value(value == null ? null : b.format(value));
  }
}
