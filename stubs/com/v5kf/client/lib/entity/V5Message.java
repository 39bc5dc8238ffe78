// Stand-in for V5KF's V5Message (used as a type only).
package com.v5kf.client.lib.entity;

public class V5Message {
}
