// Stand-in for OkGo 3.x Progress: how far a download is.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
