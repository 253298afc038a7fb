package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class v implements TypeAdapterFactory {
  @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // Matches only when typeToken.a() is exactly java.sql.Date; any other type returns null, so
    // Gson tries other factories.
    return typeToken.a() == java.sql.Date.class ? (TypeAdapter<T>) new u() : null;
  }
}
