// Stand-in for JPush's CustomMessage (used as a type only).
package cn.jpush.android.api;

public class CustomMessage {
}
