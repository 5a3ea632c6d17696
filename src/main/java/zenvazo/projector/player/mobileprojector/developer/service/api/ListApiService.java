package zenvazo.projector.player.mobileprojector.developer.service.api;

import ic.a;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import p7.i_2;

import pb.h_2;

import rc.a0_2;
import rc.c;
import rc.d_2;
import rc.e_2;
import rc.g_2;
import rc.s_2;
import rc.w_2;

import sc.f_2;

import vb.b0_2;
import vb.f0_2;

public class ListApiService {

    private final ListApi listApi;

    /**
     * The url must end in "/", otherwise the constructor throws IllegalArgumentException before
     * any request is built.
     */
    public ListApiService(String url) {

        // The logging interceptor is set to BODY level, so full request and response bodies are
        // logged.
        a interceptor = new a();
        a.a_2 level = a.a_2.BODY;
        h_2.e(level, "level");
        interceptor.b_3 = level;

        f0_2.a builder = new f0_2.a();
        h_2.e(interceptor, "interceptor");
        builder.c_3.add(interceptor);
        f0_2 okHttpClient = new f0_2(builder);

        w_2 platform = w_2.a;
        List converterFactories = new ArrayList();
        List<e_2.a> callAdapterFactories = new ArrayList();

        Objects.requireNonNull(url, "baseUrl == null");
        h_2.e(url, "$this$toHttpUrl");
        b0_2.a urlNew = new b0_2.a();
        urlNew.d(null, url);
        b0_2 baseUrl = urlNew.a();
        // A base URL ending in "/" parses with an empty last path segment, and that empty segment
        // is the only form accepted here.
        if (!"".equals(baseUrl.i.get(baseUrl.i.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }


        i_2 gson = new i_2();
        converterFactories.add(new tc.a(gson));

        callAdapterFactories.add(new f_2(false));

        Executor callbackExecutor = platform.a();
        List<e_2.a> callAdapterFactoriesNew = new ArrayList(callAdapterFactories);

        rc.i_2 callAdapter = new rc.i_2(callbackExecutor);
        callAdapterFactoriesNew.addAll(platform.b ? Arrays.asList(new e_2.a[]{g_2.a, callAdapter}) : Collections.singletonList(callAdapter));

        // Capacity counts the built-in converter, the added ones and one optional platform
        // converter.
        List converterFactoriesNew = new ArrayList(1 + converterFactories.size() + (platform.b ? 1 : 0));

        // The built-in converter goes first so it is consulted before the Gson converter.
        converterFactoriesNew.add(new c());

        converterFactoriesNew.addAll(converterFactories);
        converterFactoriesNew.addAll(platform.b ? Collections.singletonList(s_2.a) : Collections.emptyList());

        b0_2 baseUrl1 = baseUrl;
        rc.b0_2 retrofit = new rc.b0_2(okHttpClient, baseUrl1,
                Collections.unmodifiableList(converterFactoriesNew),
                Collections.unmodifiableList(callAdapterFactoriesNew), callbackExecutor, false);

        if (!ListApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Every superinterface is walked breadth-first, because a type parameter anywhere in the
        // hierarchy is rejected.
        ArrayDeque<Class<?>> check = new ArrayDeque(1);
        check.add(ListApi.class);

        while (!check.isEmpty()) {
            Class<?> candidate = (Class) check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());

                if (candidate != ListApi.class) {
                    message.append(" which is an interface of ");
                    message.append(ListApi.class.getName());
                }

                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        // When the flag is set, every non-default, non-static method is resolved up front, so a
        // bad declaration fails here rather than on first call.
        if (retrofit.g) {
            w_2 currentPlatform = w_2.a;
            for (Method method : ListApi.class.getDeclaredMethods()) {
                if (!(currentPlatform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        InvocationHandler handler = new a0_2(retrofit, ListApi.class);

        // Calls on the proxy are routed to the handler, which builds each request from the
        // method's annotations.
        listApi = (ListApi) Proxy.newProxyInstance(ListApi.class.getClassLoader(), new Class[]{ListApi.class}, handler);

    }


    public d_2<ListModel> getList(String pkg) {
        return listApi.getList(pkg);
    }


    public d_2<List<LocalAdModel>> getLocalAds(String pkg) {
        return listApi.getLocalAds(pkg);
    }


}
