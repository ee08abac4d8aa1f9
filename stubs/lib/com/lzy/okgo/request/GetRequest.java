package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;

/** Stand-in for OkGo's GetRequest: query parameters added to the url. */
public class GetRequest<T> extends Request<T> {
    private HttpParams params = new HttpParams();

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest<T> params(HttpParams params) {
        // Replaces any parameters set before, where OkGo merges the given ones into them.
        this.params = params;
        return this;
    }

    @Override
    protected okhttp3.Request build() {
        HttpUrl.Builder b = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(b.build()).build();
    }
}
