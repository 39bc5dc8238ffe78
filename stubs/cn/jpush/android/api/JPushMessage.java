// Stand-in for JPush's JPushMessage (used as a type only).
package cn.jpush.android.api;

public class JPushMessage {
}
