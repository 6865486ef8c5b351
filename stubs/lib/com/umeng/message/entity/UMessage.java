// Stand-in for the Umeng push SDK (see PushAgent).
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
}
