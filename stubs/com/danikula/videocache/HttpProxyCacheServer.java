// Stands in for danikula's videocache HttpProxyCacheServer; no served package caches video, so URLs pass through uncached.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        // The library returns a proxy URL.
        return url;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
