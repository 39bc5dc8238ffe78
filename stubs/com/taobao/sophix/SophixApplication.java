// Stand-in for Sophix's SophixApplication: a plain Application; it cannot hand the process over to the @SophixEntry class.
package com.taobao.sophix;

import android.app.Application;

public abstract class SophixApplication extends Application {
}
