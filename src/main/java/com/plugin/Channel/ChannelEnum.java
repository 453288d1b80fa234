/*
 * Integer codes that identify the distribution channel, compared against BlendIAP.ch to select
 * channel-specific behaviour. The codes 1 to 24 are each used once, but are not declared in
 * numeric order.
 */
package com.plugin.Channel;

public class ChannelEnum {

    public final static int xiaomi = 1;
    public final static int meizu = 2;
    public final static int oppo = 3;
    public final static int wandoujia = 4;
    public final static int lenovo = 5;

    public final static int anzhi = 6;
    public final static int baidu = 7;
    public final static int kuwo = 8;
    public final static int qihu = 9;
    public final static int jinli = 10;
    public final static int meitu = 11;
    public final static int kugou = 12;
    public final static int xiaolajiao = 13;

    public final static int uc = 14;
    public final static int dcn = 15;
    public final static int aiqiyi = 16;
    public final static int yx4399 = 17;
    public final static int youku = 18;

    /**
     * Takes 24, the highest code, even though it is declared before the codes 19 to 23.
     */
    public final static int bd = 24;

    public final static int coolpad = 19;
    public final static int huawei = 20;
    public final static int vivo = 21;
    public final static int tencent = 22;
    public final static int wali = 23;
}
