// Stand-in for the Tencent QQ SDK's UiError (used as a type only).
package com.tencent.tauth;

public class UiError {
}
