// Stand-in for Flutter's StandardMethodCodec (not served by any registry). It writes JSON text where Flutter writes its
// binary format, and reads it back with the types Flutter's codec gives: maps as HashMap, lists as ArrayList, JSON null
// as null. Envelopes are [result] for success and [code, message, details] for an error.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        try {
            JSONObject call = new JSONObject();
            call.put("method", methodCall.method);
            call.put("args", wrap(methodCall.arguments));
            return bytes(call.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        try {
            JSONObject call = new JSONObject(text(methodCall));
            return new MethodCall(call.getString("method"), unwrap(call.opt("args")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return bytes(new JSONArray().put(wrap(result)).toString());
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return bytes(new JSONArray().put(wrap(errorCode)).put(wrap(errorMessage)).put(wrap(errorDetails)).toString());
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        try {
            JSONArray array = new JSONArray(text(envelope));
            if (array.length() == 1) return unwrap(array.opt(0));
            throw new FlutterException((String) unwrap(array.opt(0)), (String) unwrap(array.opt(1)), unwrap(array.opt(2)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid envelope", e);
        }
    }

    private static ByteBuffer bytes(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(b.length);
        buffer.put(b);
        buffer.flip();
        return buffer;
    }

    private static String text(ByteBuffer buffer) {
        ByteBuffer b = buffer.duplicate();
        b.rewind();
        byte[] out = new byte[b.remaining()];
        b.get(out);
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Object wrap(Object o) {
        if (o == null) return JSONObject.NULL;
        if (o instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                try {
                    object.put(String.valueOf(e.getKey()), wrap(e.getValue()));
                } catch (JSONException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
            return object;
        }
        if (o instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) o) array.put(wrap(item));
            return array;
        }
        return o;
    }

    private static Object unwrap(Object o) {
        if (o == null || o == JSONObject.NULL) return null;
        if (o instanceof JSONObject) {
            JSONObject object = (JSONObject) o;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, unwrap(object.opt(key)));
            }
            return map;
        }
        if (o instanceof JSONArray) {
            JSONArray array = (JSONArray) o;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(unwrap(array.opt(i)));
            return list;
        }
        return o;
    }
}
