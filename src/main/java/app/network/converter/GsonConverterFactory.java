/*
 * Plugs Gson into Retrofit. For each request or response type Retrofit asks about, the factory
 * looks up Gson's TypeAdapter for that type. It then wraps that adapter, together with the shared
 * Gson instance, in a body converter. The annotations are ignored and a converter is always
 * returned, so Gson handles every type.
 */
package app.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {

   public static GsonConverterFactory create(Gson gson) {
      // A null Gson is rejected here, when the factory is built, instead of surfacing later inside
      // a converter call.
      if(gson == null) {
         throw new NullPointerException("gson == null");
      } else {
         return new GsonConverterFactory(gson);
      }
   }

   public static GsonConverterFactory createDefault() {
      return create(new Gson());
   }

   private final Gson gson;


   private GsonConverterFactory(Gson gson) {
      this.gson = gson;
   }

   @Override
   public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
      return new GsonRequestBodyConverter(this.gson, adapter);
   }

   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
      return new GsonResponseBodyConverter(this.gson, adapter);
   }
}
