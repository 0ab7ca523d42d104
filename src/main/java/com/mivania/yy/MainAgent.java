/*
 * Bridges the game's ChannelAgent calls to QuickSDK. Login, Pay, role reports and Exit become SDK
 * requests, and the notifiers registered in initQkNotifiers report results back through OnLogin,
 * OnLogout and OnExit. onCreate comes first: it hands the activity to the SDK, registers the
 * notifiers and then calls init with the product code and key from ConfigHelper. An account switch
 * spans several calls: SwitchAccount logs out, the switch notifier caches the new account in the
 * static logindatas and signals logout, and the next Login passes that cache to OnLogin.
 */
package com.mivania.yy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.nirvana.android.ActivityManager;
import com.nirvana.channel.ChannelAgent;
import com.nirvana.channel.ConfigHelper;
import com.nirvana.channel.NewUserInfo;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

/* 说明
 * 初始化:Initialize(初始化完成后调用OnInitialize方法)
 * 登录：Login(登录完成后调用OnLogin方法,参数值为uid(对应渠道UID)、uin(对应渠道用户名)、token)
 * 登出：Logout
 * 充值：Pay
 * 切换账号：SwitchAccount
 * 
 * 事件上报
 * ReportEnterZone：进入游戏区服
 * ReportLevelUp：角色升级
 * ReportCreateRole：创建角色
 * 角色登录：ReportLoginRole
 * 角色登出：ReportLogoutRole
 * 
 * 退出游戏：Exit
 */

/**
 * 派生ChannelAgent的渠道代理，对接QuickSDK；
 * 在onCreate中初始化SDK，并在以下各个生命周期方法中转发给SDK：
 * onStart、onRestart、onResume、onPause、onStop、onDestroy、onNewIntent、onActivityResult
 */
public class MainAgent extends ChannelAgent {

	/**
	 * Fallback log tag, used when the channel_agent_id config value is empty.
	 */
	String agent_id = "SDK";
	/**
	 * logs() prints only while this is true; the direct Log.e calls ignore it.
	 */
	public static Boolean is_debug = true;

	/**
	 * Example: channel_agent_id "abc" gives TAG "abc", while an empty value gives "SDK". This is
	 * computed once per instance, so later config changes do not reach it.
	 */
	String TAG = (ConfigHelper.getConfig("channel_agent_id").equals("") ? agent_id : ConfigHelper.getConfig("channel_agent_id"));
	/**
	 * Read once at construction and passed to Sdk.init in startSDK.
	 */
	String productCode = ConfigHelper.getConfig("productCode");
	String productKey = ConfigHelper.getConfig("productKey");
	/**
	 * Holds the switched-to account's login JSON; an empty string means no switch is pending.
	 */
	static String logindatas = "";
	static boolean isAces=false;

	/**
	 * 返回渠道ID；
	 */
	public String getChannelID() {
		return ConfigHelper.getChannelID();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Gives the SDK the current activity before startSDK initialises it.
		Sdk.getInstance().onCreate(ActivityManager.getActivity());
		startSDK();
	}

	public void startSDK() {
		logs("TAG", "初始化参数:" + productCode);
		QuickSDK.getInstance().setIsLandScape(true);
		// Notifiers are registered before init, so the init callbacks already have a listener.
		initQkNotifiers();
		Sdk.getInstance().init(ActivityManager.getActivity(), productCode, productKey);
	}

	/**
	 * 渠道初始化，调用OnInitialize通知TC渠道已初始化完毕 isSuccess = true，初始化成功
	 * isSuccess = false，初始化失败
	 */
	@Override
	public void Initialize() {
		super.Initialize();
		logs(TAG + "-初始化：", "");

		// Reports success to the game at once; the SDK's own init result is only logged by the
		// InitNotifier.
		OnInitialize(true);
	}

	/*
	 * 调用SDK登录接口；切换账号后已缓存登录数据时，直接调用OnLogin通知TC并清空缓存
	 */
	@Override
	public void Login(NewUserInfo info) {
		logs(TAG + "-登录：", info.toString());

		// With an empty cache, a normal SDK login runs and its result arrives in LoginNotifier.
		// Otherwise the JSON cached by an account switch is reused and cleared, so the following
		// Login goes through the SDK again.
		if ("".equals(logindatas)) {
			User.getInstance().login(ActivityManager.getActivity());
		} else {
			OnLogin(logindatas);
			logindatas = "";
		}
	}

	@Override
	public void Logout(NewUserInfo uInfo) {
		logs(TAG + "-登出：", uInfo.toString());

		User.getInstance().logout(ActivityManager.getActivity());
	}

	@Override
	public void Pay(NewUserInfo uInfo, String orderID, String productID, double amount) {
		logs(TAG + "-充值：", uInfo.toString());

		// The same role fields as submitExtraData, except for the creation time.
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(uInfo.getZoneId());
		roleInfo.setServerName(uInfo.getZoneName());
		roleInfo.setGameRoleName(uInfo.getRoleName());
		roleInfo.setGameRoleID(uInfo.getRoleId());
		roleInfo.setGameUserLevel(uInfo.getRoleLevel());
		roleInfo.setVipLevel(uInfo.getRoleVip());
		roleInfo.setGameBalance(uInfo.getRoleDiamond());
		roleInfo.setPartyName(uInfo.getRoleGuildName());

		OrderInfo orderinfo = new OrderInfo();
		orderinfo.setCpOrderID(orderID);
		// The goods name is fixed and the count is 1; only the amount comes from the caller.
		orderinfo.setGoodsName("元宝");
		orderinfo.setCount(1);
		orderinfo.setAmount(amount);
		// The goods ID is taken from getPayAmount, and the extras carry getPayOrderId; the
		// callback URL comes from the pay_callback config.
		orderinfo.setGoodsID(uInfo.getPayAmount());
		orderinfo.setCallbackUrl(ConfigHelper.getConfig("pay_callback"));
		orderinfo.setExtrasParams(uInfo.getPayOrderId());
		// The outcome reaches the PayNotifier, which only logs failures.
		Payment.getInstance().pay(ActivityManager.getActivity(), orderinfo, roleInfo);

	}

	// 切换账号：先登出，结果由SwitchAccountNotifier回调
	@Override
	public void SwitchAccount(NewUserInfo uInfo) {
		logs(TAG + "-切换账号：", uInfo.toString());

		User.getInstance().logout(ActivityManager.getActivity());
	}

	// 以下为各点上报
	@Override
	public void ReportEnterZone(NewUserInfo uInfo) {
		logs(TAG + "-进入服务器上报：", uInfo.toString());

		// Type codes used here: 1 is enter zone, 2 is create role, 3 is level up.
		submitExtraData(uInfo, 1);
	}

	@Override
	public void ReportLevelUp(NewUserInfo uInfo) {
		logs(TAG + "-等级提升上报：", uInfo.toString());

		submitExtraData(uInfo, 3);
	}

	@Override
	public void ReportCreateRole(NewUserInfo uInfo) {
		logs(TAG + "-创建角色上报：", uInfo.toString());

		submitExtraData(uInfo, 2);
	}

	@Override
	public void ReportLoginRole(NewUserInfo uInfo) {
		logs(TAG + "-登录游戏上报：", uInfo.toString());

		
	}

	@Override
	public void ReportLogoutRole(NewUserInfo uInfo) {
		logs(TAG + "-登出游戏上报：", uInfo.toString());

		
	}

	@Override
	public void Exit(NewUserInfo uInfo) {
		logs(TAG + "-退出游戏：", uInfo.toString());
		// OnExit is sent before the user confirms, so the game receives it even if the dialog is
		// cancelled.
		OnExit();
		// If the SDK shows its own exit dialog, the exit is left to it and the ExitNotifier
		// finishes the activity. Otherwise a local confirm dialog exits the SDK, finishes the
		// activity and ends the process itself.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(ActivityManager.getActivity());
		} else {
			new AlertDialog.Builder(ActivityManager.getActivity()).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Sdk.getInstance().exit(ActivityManager.getActivity());
					ActivityManager.getActivity().finish();
					// Ends the whole process, not only the activity.
					System.exit(0);
				}
			}).setNegativeButton("取消", null).show();
		}
	}
	
	// type 2 为创建角色
	public void submitExtraData(NewUserInfo uInfo, int type) {
		// Only type 2 sets the flag. So ReportCreateRole marks a new role, while ReportEnterZone
		// (1) and ReportLevelUp (3) send the same data as plain updates.
		GameRoleInfo roleInfo = new GameRoleInfo();
		boolean isCreateRole=false;
		if(type==2){
			isCreateRole=true;
		}
		roleInfo.setServerID(uInfo.getZoneId());
		roleInfo.setServerName(uInfo.getZoneName());
		roleInfo.setGameRoleName(uInfo.getRoleName());
		roleInfo.setGameRoleID(uInfo.getRoleId());
		roleInfo.setGameUserLevel(uInfo.getRoleLevel());
		roleInfo.setVipLevel(uInfo.getRoleVip());// VIP等级
		roleInfo.setGameBalance(uInfo.getRoleDiamond());// 钻
		roleInfo.setPartyName(uInfo.getRoleGuildName());// 公会
		// Appending an empty string turns the creation time into text, whatever its type.
		roleInfo.setRoleCreateTime(uInfo.getRoleCreatTime() + "");// 创建角色时间
		User.getInstance().setGameRoleInfo(ActivityManager.getActivity(), roleInfo, isCreateRole);
	}

	/**
	 * Writes at error level, and only while is_debug is true.
	 */
	public void logs(String tag, String content) {
		if (is_debug) {
			Log.e(tag, content);
		}
	}

	private void initQkNotifiers() {
		QuickSDK.getInstance()
		.setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				logs(TAG+" ：", "初始化成功!");
			}

			@Override
			public void onFailed(String error, String cause) {
				logs(TAG+" ：", "初始化失败!");
			}
		})
		.setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				if(userInfo!=null){
					// Builds {uid, uin, token} from the SDK user. A null userInfo leads to no
					// OnLogin call.
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("uid", userInfo.getUID());
						jsonObject.put("uin", userInfo.getUserName());
						jsonObject.put("token", userInfo.getToken());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					OnLogin(jsonObject.toString());
				}
			}

			@Override
			public void onFailed(String error, String cause) {
				logs("TAG", "登录失败");
			}
			@Override
			public void onCancel() {
			}
		})
		.setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				// Tells the game the logout succeeded.
				OnLogout(true);
				logs("TAG", "注销通知");
			}

			@Override
			public void onFailed(String message, String extension) {
			}
		})
		.setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				logs("TAG", "切换账号通知");
				if(userInfo!=null){
					// 缓存新账号的登录数据，登出后下次Login直接使用
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("uid", userInfo.getUID());
						jsonObject.put("uin", userInfo.getUserName());
						jsonObject.put("token", userInfo.getToken());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The cache is written before OnLogout, so it is already set if the game
					// answers the logout by calling Login.
					logindatas=jsonObject.toString();
					OnLogout(true);
				}
			}

			@Override
			public void onFailed(String error, String cause) {
				// Failure or cancel drops any cached account, so the next Login falls back to the
				// SDK login.
				logindatas="";
			}

			@Override
			public void onCancel() {
				logindatas="";
			}
		})
		.setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String orderID,String cpOrderID,String extension) {

			}

			@Override
			public void onFailed(String cpOrderID, String error, String cause) {
				logs("pay : ", error +"  "  + cause);
			}

			@Override
			public void onCancel(String cpOrderID) {

			}
		})
		.setExitNotifier(new ExitNotifier(){

			@Override
			public void onSuccess() {
				// Runs when the SDK's exit flow succeeds; it finishes the activity and ends the
				// process.
				ActivityManager.getActivity().finish();
				System.exit(0);
				OnExit();
			}

			@Override
			public void onFailed(String error, String cause) {
			}
		});
	}

	/**
	 * Each lifecycle override calls super first and then forwards the same event to the SDK with
	 * the current activity.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(ActivityManager.getActivity());
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(ActivityManager.getActivity());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(ActivityManager.getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(ActivityManager.getActivity());
	}
	@Override
	public void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(ActivityManager.getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(ActivityManager.getActivity());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike the other forwards, only the intent is passed, without the activity.
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(ActivityManager.getActivity(), requestCode, resultCode, data);
	}
	

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("onkeydonw", "====================");
        return super.onKeyDown(keyCode, event);
    }
}
