/*
 * Plain holder of share settings whose five string fields start empty rather than null.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

public class ShareData
{
    public String snstype       = "";
    public String url           = "";
    public String hashtag       = "";
    public String urltype       = "";
    public String image         = "";
}
