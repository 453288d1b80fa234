// Stand-in for the channel aggregator SDK (sign-in, billing, its server's settings). The settings
// its server would send are read from sdk.properties in stubs/; no account signs in, nothing is paid.
package com.daqu.sdk.control;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SDKControl {

    /** What the SDK's server answered; a test may change and restore it. */
    public static Properties values = new Properties();

    static {
        try (InputStream in = SDKControl.class.getResourceAsStream("/sdk.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class PopupEntity {
        private final String data;

        PopupEntity(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    public static class ConfigEntity {
        public int getQuickPay() {
            return number("quickPay");
        }

        public int getButtonType() {
            return number("buttonType");
        }

        public int getExitType() {
            return number("exitType");
        }
    }

    public static class Client {
        public int getProjectId() {
            return number("projectId");
        }
    }

    static int number(String key) {
        return Integer.parseInt(values.getProperty(key));
    }

    public static PopupEntity getPopupEntity(int id) {
        String data = values.getProperty("popup." + id);
        return data == null ? null : new PopupEntity(data);
    }

    public static ConfigEntity getConfigEntity() {
        return new ConfigEntity();
    }

    public static Client getClient() {
        return new Client();
    }

    public static int getDefaultSdkId() {
        return number("defaultSdkId");
    }

    public static int getNetOperator(Context context) {
        return number("netOperator");
    }

    public static void sdkLogin(int type, ISDKLoginCallBack callBack) {
        callBack.result(0, null, "no account signed in");
    }

    public static void pay(String payCode, String extra) {
        Log.i("SDKControl", "pay " + payCode + ": unpaid");
    }
}
