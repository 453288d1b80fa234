package com.plugin.blendiap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.daqu.sdk.control.SDKControl;
import com.plugin.Channel.ChannelEnum;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlendIAPTest {

    /**
     * JUnit builds a new instance for each test, and restore always puts this object back, so
     * every test captures the settings loaded from sdk.properties.
     */
    private final Properties saved = SDKControl.values;
    private final int savedCh = BlendIAP.ch;
    private BlendIAP iap;

    @Before
    public void start() {
        // A clone lets a test call setProperty or remove freely while the original stays untouched
        // for restore.
        SDKControl.values = (Properties) saved.clone();
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        iap = BlendIAP.Instance();
        // The activity and the listener are handed over before any other call, as the game's
        // scripts do.
        iap.setActivity(UnityPlayer.currentActivity);
        iap.setLisenter(new BlendIAPListener_order() {
        });
    }

    @After
    public void restore() {
        SDKControl.values = saved;
        BlendIAP.ch = savedCh;
    }

    /**
     * Keeps logging order, so a test can compare a whole sequence of messages.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void loginSendsOnlyChangedGiftsThenSignsIn() {
        iap.login();
        assertEquals(Arrays.asList(
                "__SingleInstance SetGift 19|1,402,1;1,1,3000",
                "__SingleInstance SetGiftPrice 19|2",
                "__SingleInstance SetGift 40|1,201,2;1,1,100",
                "__SingleInstance SetGiftValue 10-1-0-0",
                "Login Success"), logged("Unity"));
    }

    @Test
    public void orderPaysAndOrderTypeNeedsXiaomiOnOperatorTwo() {
        // The pay log shows "007" reaching SDKControl.pay, and the second argument is kept in the
        // static payBackMethod.
        iap.order("007", "3");
        assertEquals(Arrays.asList("pay 007: unpaid"), logged("SDKControl"));
        assertEquals("3", BlendIAP.payBackMethod);
        assertEquals(-1, iap.getOrderType());
        // getOrderType turns from -1 to 1 when only the channel changes, then back to -1 when
        // netOperator changes, so it depends on both.
        BlendIAP.ch = ChannelEnum.xiaomi;
        assertEquals(1, iap.getOrderType());
        SDKControl.values.setProperty("netOperator", "1");
        assertEquals(-1, iap.getOrderType());
    }

    @Test
    public void exitShowsChannelScreenButNotOnOppoQihuKugou() {
        for (int channel : new int[] {ChannelEnum.oppo, ChannelEnum.qihu, ChannelEnum.kugou}) {
            BlendIAP.ch = channel;
            iap.exitGame();
            // Null means no dialog has been shown so far in this test.
            assertNull(ShadowAlertDialog.getLatestDialog());
        }
        BlendIAP.ch = savedCh;
        iap.exitGame();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the work the click posted to the main looper run before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsComeFromTheSdkAndPauseLogs() {
        assertEquals(7, iap.GetDefaultID());
        assertEquals(1, iap.IsQuickPay());
        assertEquals(0, iap.IsGetButton());
        assertEquals(2, iap.getExitType());
        assertEquals("1043", iap.getChannel());
        assertEquals("", iap.getProvince());
        assertEquals(1, iap.encryptPack());
        iap.GamePause();
        // Only presence is checked here, not order or exact sequence.
        assertTrue(logged("Unity").contains("GamePause"));
    }

    @Test
    public void popupSwitchesReadEntities() {
        assertEquals(2, iap.LogoID());
        assertEquals(1, iap.anniuchupeng());
        assertEquals(0, iap.zhufulibao());
        assertEquals(1, iap.doubleClick());
        // Removing popup.7, then popup.100, moves RevivePayList from "103" to "105", so it answers
        // according to which popup entries are present.
        SDKControl.values.remove("popup.7");
        assertEquals("103", iap.RevivePayList());
        SDKControl.values.remove("popup.100");
        assertEquals("105", iap.RevivePayList());
        // The test expects LogoID to parse the popup.99 entry as a number and to let the parse
        // failure escape.
        SDKControl.values.setProperty("popup.99", "on");
        assertThrows(NumberFormatException.class, iap::LogoID);
    }
}
