/*
 * Checks MainAgent's answers to the game and its calls into the SDK by reading the log that
 * Robolectric captures. Each test starts a fresh GameActivity, whose onCreate builds the agent,
 * and compares the messages logged under one tag with the expected text. Tag "Game" holds what the
 * agent reports back to the game, "QuickSDK" holds the SDK calls it made, and other tags hold the
 * agent's own messages. Singletons and static fields outlive a test, so launch resets them before
 * the activity is created.
 */
package com.mivania.yy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.nirvana.android.GameActivity;
import com.nirvana.channel.NewUserInfo;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainAgentTest {
    ActivityController<GameActivity> controller;
    MainAgent agent;
    NewUserInfo role;

    /**
     * Joins every message logged under the tag, oldest first, one per line. A tag with nothing
     * logged gives the empty string, which lets a test assert that no answer was sent.
     */
    static String log(String tag) {
        return String.join("\n", ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList());
    }

    @Before
    public void launch() throws Exception {
        // Static state survives from one test to the next in the same JVM, so it is emptied before
        // each launch.
        MainAgent.logindatas = "";
        // The SDK user is a singleton too, so every test starts with account u1 signed in unless
        // it changes it.
        User.getInstance().setAccount(new UserInfo("u1", "n1", "t1"));
        // setup() runs create, start and resume, so the SDK init and the notifier registration
        // have already happened when a test begins.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        agent = (MainAgent) controller.get().getAgent();
        // zoneName is left out, so getZoneName gives "" and the reported serverName is empty, as
        // the pay test expects.
        role = new NewUserInfo("{zoneId:1,roleName:Hero,payAmount:6,payOrderId:p-1}");
    }

    @Test
    public void appStartAndChannelStart() {
        // Logs are not cleared here, so the whole startup is visible: the application's setup
        // comes before the activity's onCreate, and init comes only after the exit notifier is
        // set.
        assertTrue(log("QuickSDK").startsWith("application setup\nonCreate\nsetIsLandScape true\nsetInitNotifier"));
        assertTrue(log("QuickSDK").contains("setExitNotifier\ninit PRODUCT_CODE PRODUCT_KEY"));
        assertEquals("初始化成功!", log("QuickSDK-yy ："));
        // With an empty key the SDK's init answers through onFailed, so starting again appends the
        // failure message after the success logged at launch.
        agent.productKey = "";
        agent.startSDK();
        assertTrue(log("QuickSDK-yy ：").endsWith("初始化失败!"));
    }

    @Test
    public void initializeAndChannelId() {
        agent.Initialize();
        assertEquals("OnInitialize true", log("Game"));
        assertEquals("quick", agent.getChannelID());
    }

    @Test
    public void loginAnswersWithTheAccountOrFails() {
        agent.Login(role);
        assertEquals("OnLogin {\"uid\":\"u1\",\"uin\":\"n1\",\"token\":\"t1\"}", log("Game"));
        // With no account the SDK answers onFailed, and the agent then logs only under "TAG" and
        // sends the game nothing, which the empty "Game" log proves.
        User.getInstance().setAccount(null);
        ShadowLog.clear();
        agent.Login(role);
        assertEquals("登录失败", log("TAG"));
        assertEquals("", log("Game"));
    }

    @Test
    public void logoutAndSwitchAccountLogOut() {
        agent.Logout(role);
        agent.SwitchAccount(role);
        assertEquals("OnLogout true\nOnLogout true", log("Game"));
        assertTrue(log("QuickSDK").endsWith("logout\nlogout"));
    }

    @Test
    public void sdkSwitchIsCachedForOneLoginAndClearedOnCancel() {
        // Switching sets the SDK account to u2 and fires the switch callback. Clearing the account
        // afterwards means any later SDK login can only fail.
        User.getInstance().switchAccount(new UserInfo("u2", "n2", "t2"));
        User.getInstance().setAccount(null);
        ShadowLog.clear();
        // Two logins produce one SDK call. One login is answered with u2 without reaching the SDK,
        // and the other goes to the SDK, which has no account, so the cached account serves
        // exactly one login.
        agent.Login(role);
        agent.Login(role);
        assertEquals("login no account", log("QuickSDK"));
        assertEquals("OnLogin {\"uid\":\"u2\",\"uin\":\"n2\",\"token\":\"t2\"}", log("Game"));
        User.getInstance().switchAccount(new UserInfo("u3", "n3", "t3"));
        // A cancelled switch drops the cached account, so the next login goes to the SDK, which
        // still holds u3 from the switch just before.
        User.getInstance().switchAccount(null);
        ShadowLog.clear();
        agent.Login(role);
        assertEquals("login u3", log("QuickSDK"));
    }

    @Test
    public void payReachesBillingAndIsUnpaid() {
        // The order text shows how the agent fills the order: the game's order id becomes
        // cpOrderID, the role's payOrderId p-1 becomes extrasParams, and serverID and gameRoleName
        // come from the role.
        agent.Pay(role, "order-1", "gem6", 6.0);
        assertTrue(log("QuickSDK").contains("pay {cpOrderID=order-1, goodsName=元宝, count=1, amount=6.0, goodsID=6, "
                + "callbackUrl=https://pay.example.com/quicksdk/callback, extrasParams=p-1} {serverID=1, serverName=, gameRoleName=Hero"));
        // The billing answers onFailed with an error and a cause, and the agent logs them under
        // "pay : " with two spaces between them.
        assertEquals("unpaid  no billing in this stand-in", log("pay : "));
    }

    @Test
    public void onlyCreateRoleSetsTheCreateFlag() {
        agent.ReportEnterZone(role);
        agent.ReportCreateRole(role);
        agent.ReportLevelUp(role);
        agent.ReportLoginRole(role);
        agent.ReportLogoutRole(role);
        // The lazy (?s) pattern swallows everything up to each setGameRoleInfo report, startup
        // lines included, and keeps only its serverID digit and create flag, so any log text after
        // the last report would break the match. Five report calls must give three SDK reports,
        // all for zone 1, with create=true only on the middle one.
        String reports = log("QuickSDK").replaceAll("(?s).*?setGameRoleInfo \\{serverID=(\\d).*?create=(\\w+)", "$1 $2;");
        assertEquals("1 false;1 true;1 false;", reports);
    }

    @Test
    public void exitReportsAndCancelDismissesTheDialog() {
        agent.Exit(role);
        assertEquals("OnExit", log("Game"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Exit answers the game with OnExit and also shows a confirm dialog, whose title and
        // message are checked together.
        assertEquals("退出 是否退出游戏?", shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
        // The button's click only posts the dismissal to the main looper, so the looper is idled
        // before isShowing is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Cancelling must leave the activity running.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        GameActivity activity = controller.get();
        // Clearing after setup leaves only the lifecycle calls made below.
        ShadowLog.clear();
        // restart() makes the activity run onRestart and then onStart, which is why both appear
        // before onResume in the expected log.
        controller.pause().stop().restart().resume().newIntent(new Intent("next"));
        // The result arrives with request code 7 and resultCode -1, Android's RESULT_OK, and the
        // agent passes both on to the SDK.
        activity.startActivityForResult(new Intent("pick"), 7);
        shadowOf(activity).receiveResult(new Intent("pick"), -1, null);
        // Back goes to the agent's onKeyDown, which logs a row of equals signs under "onkeydonw"
        // and makes no SDK call.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.destroy();
        assertEquals("onPause\nonStop\nonRestart\nonStart\nonResume\nonNewIntent Intent { act=next }\nonActivityResult 7 -1\nonDestroy", log("QuickSDK"));
        assertEquals("====================", log("onkeydonw"));
    }
}
