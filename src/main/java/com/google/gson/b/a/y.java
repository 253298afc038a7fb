package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapts a type through a serializer and a deserializer working on the parse
 * tree; a missing side falls back to the delegate adapter.
 */
public final class y<T> extends TypeAdapter<T> {
  private final aa f = new aa(this);
  private final JsonSerializer<T> a;
  private final JsonDeserializer<T> b;
  private final Gson c;
  private final TypeToken<T> d;
  private final TypeAdapterFactory e;
  /**
   * The delegate adapter, looked up on first use and then cached here.
   */
  private TypeAdapter<T> g;

  public y(
      JsonSerializer<T> serializer,
      JsonDeserializer<T> deserializer,
      Gson gson,
      TypeToken<T> typeToken,
      TypeAdapterFactory factory) {
    this.a = serializer;
    this.b = deserializer;
    this.c = gson;
    this.d = typeToken;
    this.e = factory;
  }

  @Override public T read(JsonReader in) throws IOException {
    if (b == null) {
      // With no deserializer, reading goes to the delegate adapter unchanged.
      return b().read(in);
    }
    // The whole value is parsed into a tree first, because the deserializer works on trees rather
    // than on the stream.
    JsonElement value = Streams.parse(in);
    if (value.j()) {
      return null;
    }
    return b.deserialize(value, d.b(), f);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    if (a == null) {
      b().write(out, value);
    } else if (value == null) {
      out.nullValue();
    } else {
      JsonElement tree = a.serialize(value, d.b(), f);
      Streams.write(tree, out);
    }
  }

  private TypeAdapter<T> b() {
    TypeAdapter<T> delegate = g;
    // The first lookup is stored in g, and later calls reuse it.
    return delegate != null
        ? delegate
        : (g = c.getDelegateAdapter(e, d));
  }

  /**
   * Wraps {@code typeAdapter} in a factory for {@code type}.
   */
  public static TypeAdapterFactory a(
      TypeToken<?> type, Object typeAdapter) {
    return new ab(typeAdapter, type, false, null);
  }

  /**
   * Wraps {@code typeAdapter} in a factory for {@code exactType}, flagging
   * whether its type equals its raw type.
   */
  public static TypeAdapterFactory b(
      TypeToken<?> exactType, Object typeAdapter) {
    final boolean hasExactType = exactType.b() == exactType.a();
    return new ab(typeAdapter, exactType, hasExactType, null);
  }
}
