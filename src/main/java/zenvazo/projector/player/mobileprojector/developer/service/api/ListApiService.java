/*
 * Builds a Retrofit client for the given base URL and forwards each request to its ListApi proxy.
 * It returns unexecuted Call objects, so the caller decides whether to execute them synchronously
 * or enqueue them.
 */
package zenvazo.projector.player.mobileprojector.developer.service.api;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ListApiService {

    private final ListApi listApi;

    public ListApiService(String url) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full request and response bodies of every call.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Retrofit throws IllegalArgumentException at build time if the URL is malformed, or if it
        // has path segments and does not end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        listApi = retrofit.create(ListApi.class);

    }


    /**
     * Each invocation yields a new Call, and a Call can be executed only once.
     */
    public Call<ListModel> getList(String pkg) {
        return listApi.getList(pkg);
    }


    public Call<List<LocalAdModel>> getLocalAds(String pkg) {
        return listApi.getLocalAds(pkg);
    }


}
