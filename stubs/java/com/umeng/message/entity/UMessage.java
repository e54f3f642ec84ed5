// Stand-in for the Umeng push SDK (not served by any registry): lets the app's calls run; no real service.
package com.umeng.message.entity;

/** A push message; none ever arrives here, since there is no push service behind the stand-in. */
public class UMessage {
    public String ticker;
    public String title;
    public String text;
    public String custom;
}
