/*
 * Serializes a value to JSON using the stored Gson's writer settings and the type's adapter, and
 * returns the bytes as a UTF-8 JSON request body.
 */
package app.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

import retrofit2.Converter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

   private static final Charset UTF_8 = Charset.forName("UTF-8");
   private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
   private final TypeAdapter<T> adapter;
   private final Gson gson;


   GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public RequestBody convert(T value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
      this.adapter.write(jsonWriter, value);
      // Closing the JsonWriter also flushes and closes the OutputStreamWriter, so every encoded
      // character reaches the buffer before its bytes are read. Reading first could give an empty
      // or cut-off body.
      jsonWriter.close();
      return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
   }
}
