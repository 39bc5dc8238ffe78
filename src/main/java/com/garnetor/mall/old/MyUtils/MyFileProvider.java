/*
 * Adds nothing to FileProvider; it only gives the provider a class of its own.
 */
package com.garnetor.mall.old.MyUtils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    //FileProvider内部的操作仍然是利用URI。
    //毕竟它是一个ContentProvide子类。以便来实现共享私有文件。
}
