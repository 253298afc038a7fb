/*
 * Converts an object to and from a JSON object by handing each member to a bound field looked up
 * by its JSON name. Reading creates the instance first and then fills it field by field; writing
 * emits a name and then a value for each bound field that accepts the value.
 */
package com.google.gson.b.a;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Reads and writes an object field by field through its bound fields.
 */
public final class s<T> extends TypeAdapter<T> {
  private final ObjectConstructor<T> a;
  /**
   * Keyed by JSON member name: read looks incoming names up here, and write walks its values in
   * the map's iteration order.
   */
  private final Map<String, t> b;

  s(ObjectConstructor<T> instanceCreator, Map<String, t> boundFields) {
    this.a = instanceCreator;
    this.b = boundFields;
  }

  @Override public T read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }

    T instance = a.a();
    try {
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        t field = b.get(name);
        // Unknown names, and fields whose deserialized flag is false, have their value skipped, so
        // extra JSON members do not fail the read.
        if (field == null || !field.j) {
          reader.skipValue();
        } else {
          field.a(reader, instance);
        }
      }
    } catch (IllegalStateException e) {
      throw new com.google.gson.ag(e);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    reader.endObject();
    return instance;
  }

  @Override public void write(JsonWriter writer, T value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    try {
      for (t boundField : b.values()) {
        // A field that returns false here is left out entirely, with neither its name nor its
        // value written.
        if (boundField.a(value)) {
          writer.name(boundField.h);
          boundField.a(writer, value);
        }
      }
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    writer.endObject();
  }
}
