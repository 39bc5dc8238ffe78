/*
 * Gson factory that wraps the adapter for each requested type, so a value whose JSON shape does
 * not fit its field is skipped and read as null while the rest of the object still parses.
 */
package com.garnetor.mall.old.MyUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 容错解析：字段类型与服务端返回不符时跳过该值（取默认值），不让整个解析失败
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter passes over this factory, so the wrapper calls the adapter Gson would
        // otherwise use instead of recursing into itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                try {
                    return delegate.read(in);
                } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                    // Skipping moves the reader past the bad value so parsing resumes at the next
                    // field; a null result for a primitive field leaves it at its default.
                    in.skipValue();
                    return null;
                }
            }
        };
    }
}
