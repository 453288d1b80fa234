/*
 * Bridges a Unity game to a payment and login SDK through one shared instance. setActivity must be
 * called before login, getOrderType or exitGame, because they use the stored activity. login
 * compares SDK popup data for known gift ids with built-in defaults and sends only the changed
 * values to the Unity object "__SingleInstance", then starts the SDK login. order records the
 * pay-back method id in static state before the payment is dispatched on the UI thread. Exit
 * handling and several getters depend on the static channel code ch or on numbers read from SDK
 * popup entities.
 */
package com.plugin.blendiap;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.common.intermediate.Intermediate;
import com.daqu.sdk.control.ISDKLoginCallBack;
import com.daqu.sdk.control.SDKControl;
import com.plugin.Channel.ChannelEnum;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class BlendIAP {

    /**
     * Channel code checked by getOrderType and exitGame; it is set to youku (18).
     */
    public static int ch = ChannelEnum.youku;

    String[] payKeys;
    String[] payCodes;

    private static final String TAG = "hero";
    public static String payBackMethod;

    /**
     * Created on the first Instance() call and reused after that.
     */
    static BlendIAP _instance = null;
    static String tempCode = "-1";

    private Activity activity;
    public BlendIAPListener_order orderLisenter;

    /**
     * Gift ids that login walks through; each one has a default in giftvalueMap.
     */
    String[] giftIndex = {"19", "20", "40", "50", "51", "52", "53",
            "54", "55", "57"};
    /**
     * Default data for each gift: the text before '|' goes to SetGift and the text after it goes
     * to SetGiftPrice. If the SDK returns exactly these strings, nothing is sent.
     */
    Map<Integer, String> giftvalueMap = new HashMap<Integer, String>() {
        {
            put(50, "2,3,1;1,402,18;1,1,5000|9");
            put(51, "2,4,1;1,402,18;1,1,10000|8");
            put(52, "2,5,1;1,402,18;1,1,10000|8");
            put(53, "2,2,1;1,402,18;1,1,5000|9");
            put(54, "1,402,18;1,1,20000|9");
            put(55, "1,1,200000;1,1,50000|9");
            put(57, "1,2002,1;1,1,0|2");
            put(40, "1,201,1;1,1,100|0");
            put(20, "1,250,5;1,251,5;1,255,5|13");
            put(19, "1,402,1;1,1,3000|1");
        }
    };
    /**
     * Default data for popup entities 1 to 10; login forwards an entity only when its SDK data
     * differs from this.
     */
    Map<Integer, String> giftNodeMap = new HashMap<Integer, String>() {
        {
            put(1, "1-2-0-0");
            put(2, "2-2-0-0");
            put(3, "3-2-0-0");
            put(4, "4-2-0-0");
            put(5, "5-2-0-0");
            put(6, "6-2-0-0");
            put(7, "7-2-0-0");
            put(8, "8-2-0-0");
            put(9, "9-2-0-0");
            put(10, "10-2-0-0");
        }
    };

    public static BlendIAP Instance() {
        if (_instance == null) {
            _instance = new BlendIAP();
        }
        return _instance;
    }

    public void setActivity(Activity pActivity) {
        this.activity = pActivity;
    }

    public void setLisenter(BlendIAPListener_order pBlendIAPListener_order) {
        this.orderLisenter = pBlendIAPListener_order;
    }

    /**
     * Every gift id and popup ids 1 to 10 must have a popup entity, because getData() is called on
     * each without a null check.
     */
    public void login() {
        for (String giftIdText : giftIndex) {
            Integer giftId = Integer.parseInt(giftIdText);
            String str = SDKControl.getPopupEntity(giftId).getData();
            // Example: for gift 19, SDK data "1,402,2;1,1,3000|2" differs from the default, so
            // Unity receives "19|1,402,2;1,1,3000" and then "19|2".
            if (!str.equals(giftvalueMap.get(giftId))) {
                // The '|' is escaped because split takes a regex. Gifts other than 40 need a '|'
                // in their data so that s[1] exists.
                String s[] = str.split("\\|");
                UnityPlayer.UnitySendMessage("__SingleInstance", "SetGift", giftId.toString() + "|" + s[0]);
                // Gift 40 gets only its SetGift value; no price is forwarded.
                if (giftId != 40) {
                    UnityPlayer.UnitySendMessage("__SingleInstance", "SetGiftPrice", giftId.toString() + "|" + s[1]);
                }
            }
        }


        for (int i = 1; i <= 10; i++) {

            String str = SDKControl.getPopupEntity(i).getData();
            if (!str.equals(giftNodeMap.get(i))) {
                // Unlike the gift messages, the whole string is sent without an id prefix.
                UnityPlayer.UnitySendMessage("__SingleInstance", "SetGiftValue", str);
            }
        }

        // SDK login starts only after all gift data has been pushed to Unity; the callback just
        // logs, whatever the status.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKControl.sdkLogin(0, new ISDKLoginCallBack() {
                    @Override
                    public void result(final int pResultStatus, final Object pInfo,
                                       final String pMsg) {
                        Log.w("Unity", "Login Success");
                    }
                });
            }
        });
    }

    /**
     * Returns 1 only when the network operator code is 2 and the channel is xiaomi; otherwise it
     * returns -1.
     */
    public int getOrderType() {
        Log.w("Unity", "default SDK ID" + SDKControl.getDefaultSdkId());
        if (SDKControl.getNetOperator(activity) == 2
                && ch == ChannelEnum.xiaomi) {
            return 1;
        }
        return -1;

    }

    public void order(final String payCode, String payWayId) {
        Log.e(TAG, payCode);
        // Stored in static state before payment starts.
        setPayBackMethod(payWayId);
        // Runs on UnityPlayer.currentActivity, not on the stored activity field.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKControl.pay(payCode, "");
            }
        });
    }

    public int GetDefaultID() {
        return SDKControl.getDefaultSdkId();

    }

    public int IsQuickPay() {
        return SDKControl.getConfigEntity().getQuickPay();
    }

    public int IsGetButton() {
        return SDKControl.getConfigEntity().getButtonType();
    }

    public int getExitType() {
        return SDKControl.getConfigEntity().getExitType();
    }

    /**
     * The oppo, qihu and kugou channels return without showing any exit dialog.
     */
    public void exitGame() {
        if (ch == ChannelEnum.oppo || ch == ChannelEnum.qihu || ch == ChannelEnum.kugou)
            return;
        if (exitGameUseChannel() == 1) {
            GameInterface.exit(activity, new GameInterface.GameExitCallback() {
                @Override
                public void onConfirmExit() {
                    // Finishes the activity and then ends the process with System.exit(0).
                    activity.finish();
                    System.exit(0);
                }

                @Override
                public void onCancelExit() {
                    // On cancel, only a short toast is shown and the game keeps running.
                    Toast.makeText(activity, "取消退出", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Intermediate.ExitGame();
        }
    }

    public void setPayBackMethod(String payBackMethodID) {
        payBackMethod = payBackMethodID;
    }

    /**
     * Chooses which exit flow exitGame uses.
     */
    public int exitGameUseChannel() {
        /**
         * 0 用游戏的退出界面 1用渠道的
         */
        return 1;
    }

    public void GamePause() {
        Log.w("Unity", "GamePause");
    }

    /**
     * Returns the data of popup entity 100, or "105" when that entity is absent.
     */
    public String RevivePayList() {
        String revvalue = null;
        if (SDKControl.getPopupEntity(100) != null) {
            Log.w("Unity", "-------" + SDKControl.getPopupEntity(100).getData());
            revvalue = SDKControl.getPopupEntity(100).getData();
        } else {
            revvalue = "105";
        }
        return revvalue;
    }

    public String getProvince() {
        return "";
    }

    public String getChannel() {

        // Concatenating with "" turns the project id into a String.
        return SDKControl.getClient().getProjectId() + "";
    }

    public int encryptPack() {
        return 1;
    }

    /**
     * Popup entities 99, 98, 97 and 96 each hold an integer setting. Data that is not numeric
     * throws NumberFormatException.
     */
    public int LogoID() {
        return Integer.parseInt(SDKControl.getPopupEntity(99).getData());

    }

    public int anniuchupeng() {
        return Integer.parseInt(SDKControl.getPopupEntity(98).getData());
    }

    public int zhufulibao() {
        return Integer.parseInt(SDKControl.getPopupEntity(97).getData());
    }

    public int doubleClick() {
        return Integer.parseInt(SDKControl.getPopupEntity(96).getData());
    }
}
