// Stands in for CheckVersionLib's core.http.HttpParams: the query parameters of the version request.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
