/*
 * Supplies Retrofit with converters between HTTP bodies and Java objects. A String return type
 * gets the raw body text untouched. That is the case for every String-returning method of
 * APIService, so their JSON is parsed later rather than here. Any other type is read and written
 * through one shared Gson instance whose dates use the pattern yyyy-MM-dd HH:mm:ss, and request
 * bodies are written as UTF-8 JSON.
 */
package com.base.request.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON解析对象的工厂
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * JSON解析对象的工厂
     */
    public GsonConverterFactory() {
        // The same pattern governs Date fields both when reading responses and when writing
        // request bodies.
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    /**
     * 获取将ResponseBody转换为type类型的Converter
     *
     * @param type        type
     * @param annotations annotations
     * @param retrofit    retrofit
     * @return Converter
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // OkHttp's string() reads the whole body into memory, decodes it and closes
                    // the body; toString returns the same text.
                    return value.string().toString();
                }
            };
        }
        // The adapter is resolved once for each converter Retrofit asks for, so every conversion
        // done by the returned converter reuses it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseConverter<>(gson, adapter);
    }

    /**
     * 获取将type类型转换为RequestBody的Converter
     *
     * @param type                 type
     * @param parameterAnnotations parameterAnnotations
     * @param methodAnnotations    methodAnnotations
     * @param retrofit             retrofit
     * @return Converter
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter);
    }

    /**
     * 从ResponseBody转换为T
     *
     * @param <T> T
     */
    class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * 从ResponseBody读取JSON数据
         *
         * @param value ResponseBody
         * @return T
         * @throws IOException IOException
         */
        @Override
        public T convert(ResponseBody value) throws IOException {
            // The reader streams characters from the body instead of loading the whole text first.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            // The finally block closes the body even when the adapter throws on malformed JSON, so
            // the body is released either way.
            try {
                return adapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    /**
     * 从T转换为RequestBody
     *
     * @param <T> T
     */
    class GsonRequestConverter<T> implements Converter<T, RequestBody> {
        private final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private final Charset UTF_8 = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * 将value的值写出到RequestBody
         *
         * @param value value
         * @return RequestBody
         * @throws IOException IOException
         */
        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // Wrapping the buffer's stream in a UTF-8 writer makes the bytes match the charset
            // declared in MEDIA_TYPE.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes buffered characters into the buffer; reading the
            // bytes before this would lose the tail of the JSON.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
