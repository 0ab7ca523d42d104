/*
 * Drives the channel agent through one whole session under Robolectric: start, initialize, login,
 * role report, payment, account switch and exit. It then prints the latest alert dialog's title
 * and message. Nothing is asserted, so the run fails only if a call throws.
 */
package com.mivania.yy;

import static org.robolectric.Shadows.shadowOf;

import com.nirvana.android.GameActivity;
import com.nirvana.channel.ChannelAgent;
import com.nirvana.channel.NewUserInfo;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: launches the host activity and plays the game's part once. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        ChannelAgent agent = Robolectric.setupActivity(GameActivity.class).getAgent();
        NewUserInfo role = new NewUserInfo("{zoneId:1,zoneName:S1,roleName:Hero,roleId:r42,roleLevel:10,payAmount:6,payOrderId:p-1}");
        agent.Initialize();
        // The SDK's User singleton answers Login with whatever account it holds, so the account
        // must be set before Login is called.
        User.getInstance().setAccount(new UserInfo("u1001", "player1", "tok-abc"));
        agent.Login(role);
        agent.ReportCreateRole(role);
        agent.Pay(role, "order-1", "gem6", 6.0);
        agent.SwitchAccount(role);
        agent.Exit(role);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        System.out.println("dialog: " + dialog.getTitle() + " / " + dialog.getMessage());
    }
}
