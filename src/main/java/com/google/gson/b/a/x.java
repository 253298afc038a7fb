/*
 * Returns a new w adapter only when typeToken.a() is exactly Time.class, and returns null for any
 * other type.
 */
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;

final class x implements TypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    return typeToken.a() == Time.class ? (TypeAdapter<T>) new w() : null;
  }
}
