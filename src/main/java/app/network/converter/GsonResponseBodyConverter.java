/*
 * Parses a response body into the target type using the stored Gson's reader settings. It rejects
 * bodies with content after the first JSON value and closes the body whether parsing succeeds or
 * fails.
 */
package app.network.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

   private final TypeAdapter<T> adapter;
   private final Gson gson;


   GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public T convert(ResponseBody body) throws IOException {
      JsonReader jsonReader = this.gson.newJsonReader(body.charStream());

      Object result;
      try {
         result = this.adapter.read(jsonReader);
         // Peeking after the parsed value catches trailing content. For '{"a":1} 2' the object is
         // read, then peek does not reach END_DOCUMENT, so the call fails instead of silently
         // dropping the extra data.
         JsonToken token = jsonReader.peek();
         if(token != JsonToken.END_DOCUMENT) {
            throw new JsonIOException("JSON document was not fully consumed.");
         }
      } finally {
         body.close();
      }

      return (T) result;
   }
}
