/*
 * Runs the plug-in end to end once, in the order the game's scripts call it, and prints each
 * result instead of asserting. Robolectric's log goes to standard output, so the stubs' Unity and
 * SDKControl messages appear between the printed results. It sets the activity and listener first,
 * then signs in, orders, reads every setting and ends by opening the exit screen and pressing its
 * negative button.
 */
package com.plugin.blendiap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does Unity's part under Robolectric, calling the plug-in as the game's scripts do.
 * Run with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Routes log lines to standard output so they interleave with the println results in
        // order.
        ShadowLog.stream = System.out;
        // setupActivity creates an activity and brings it to the resumed state, which stands in
        // for the one Unity runs in.
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        BlendIAP iap = BlendIAP.Instance();
        iap.setActivity(UnityPlayer.currentActivity);
        iap.setLisenter(new BlendIAPListener_order() {
        });
        iap.login();
        System.out.println("getOrderType " + iap.getOrderType());
        iap.order("001", "2");
        // payBackMethod is the static that the order call above fills with its second argument.
        System.out.println("payBackMethod " + BlendIAP.payBackMethod);
        System.out.println("GetDefaultID " + iap.GetDefaultID());
        System.out.println("IsQuickPay " + iap.IsQuickPay());
        System.out.println("IsGetButton " + iap.IsGetButton());
        System.out.println("getExitType " + iap.getExitType());
        System.out.println("getChannel " + iap.getChannel());
        System.out.println("getProvince '" + iap.getProvince() + "'");
        System.out.println("encryptPack " + iap.encryptPack());
        System.out.println("LogoID " + iap.LogoID());
        System.out.println("anniuchupeng " + iap.anniuchupeng());
        System.out.println("zhufulibao " + iap.zhufulibao());
        System.out.println("doubleClick " + iap.doubleClick());
        System.out.println("RevivePayList " + iap.RevivePayList());
        iap.GamePause();
        // The click below needs a dialog; per BlendIAPTest, the oppo, qihu and kugou channels show
        // none, and the cast line would then fail on null.
        iap.exitGame();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the posted toast before its text is read.
        ShadowLooper.idleMainLooper();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}
