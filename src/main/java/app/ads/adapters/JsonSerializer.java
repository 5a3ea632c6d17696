package app.ads.adapters;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

import pb.h_2;

/*
* Serializes an object to JSON with Moshi, using the given Type.
* */
public final class JsonSerializer<T> {
    /**
     * Built in the constructor and kept for this serializer only.
     */
    public final Moshi moshi;
    public final String json;

    public JsonSerializer(T obj, Type type) {
        h_2.e(type, "type");

        moshi = new Moshi.Builder().build();
        h_2.d(moshi, "moshiBuilder.build()");

        // The JSON is made once at construction, so later changes to obj are not reflected.
        String json = moshi.adapter(type).toJson(obj);
        h_2.d(json, "mMoshi.adapter<T>(type).toJson(obj)");

        this.json = json;
    }
}
