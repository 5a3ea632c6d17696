/*
 * Does all its work in the constructor and keeps both the Moshi instance and the resulting JSON
 * string as final fields.
 */
package app.ads.adapters;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

/*
* Serializes an object to JSON with Moshi, using the given Type.
* */
public final class JsonSerializer<T> {
    public final Moshi moshi;
    public final String json;

    public JsonSerializer(T obj, Type type) {
        Intrinsics.checkNotNullParameter(type, "type");

        // Each serializer builds its own Moshi, so no instance is shared between serializers.
        moshi = new Moshi.Builder().build();
        Intrinsics.checkNotNullExpressionValue(moshi, "moshiBuilder.build()");

        // The adapter is chosen by the given type, not by the runtime class of obj.
        String json = moshi.adapter(type).toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json, "mMoshi.adapter<T>(type).toJson(obj)");

        this.json = json;
    }
}
