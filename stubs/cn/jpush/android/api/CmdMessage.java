// Stand-in for JPush's CmdMessage (used as a type only).
package cn.jpush.android.api;

public class CmdMessage {
}
