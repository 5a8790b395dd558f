package app.http.download;

import e.C;
import e.I;
import e.N;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class HeaderInterceptor implements C {

    private final HashMap headers;

    public HeaderInterceptor(HashMap headers) {
        this.headers = headers;
    }

    @Override
    public N intercept(C.a_2 chain) throws IOException {
        I.a_2 builder = chain.request().newBuilder();
        // A null map passes the request through unchanged.
        if (headers != null) {
            // Keys and values must be Strings, or the casts throw ClassCastException here.
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                builder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return chain.a(builder.build());
    }
}
