package com.google.gson.b.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Binds one JSON name to a field; i and j record whether it is serialized and deserialized.
 */
abstract class t {
  final String h;
  final boolean i;
  final boolean j;

  protected t(String name, boolean serialized, boolean deserialized) {
    this.h = name;
    this.i = serialized;
    this.j = deserialized;
  }

  /**
   * Whether this field is written for {@code value}.
   */
  abstract boolean a(Object value) throws IOException, IllegalAccessException;

  /**
   * Read the value in {@code reader} and assign it to {@code target}.
   */
  abstract void a(JsonReader reader, Object target) throws IOException, IllegalAccessException;

  /**
   * Writes the field's value taken from target; the caller writes the name first.
   */
  abstract void a(JsonWriter writer, Object target) throws IOException, IllegalAccessException;
}
