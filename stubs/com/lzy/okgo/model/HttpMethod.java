// Stand-in for OkGo 3.x HttpMethod.
package com.lzy.okgo.model;

public enum HttpMethod {
    /**
     * Only POST and PUT here. OkGo's enum also has GET, DELETE, HEAD, PATCH, OPTIONS and TRACE.
     */
    POST, PUT
}
