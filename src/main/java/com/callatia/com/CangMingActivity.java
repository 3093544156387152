/*
 * Bridges a Unity game to a platform SDK (XXXSDK/XXXPlatform) and to LebianSdk's background
 * download. Every outcome goes back to Unity as a "code#payload" string sent to the "MainStart"
 * object's "BridgeReceive" method. onCreate runs the parent setup and then initSDK. That listener
 * sets isInit on success, and it later receives login, pay, logout, real-name and account-switch
 * results. submitExtraData and pay unpack one '#'-joined string by position into SDK parameter
 * objects.
 */
package com.callatia.com;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galtenor.lbsdk.ITwiceLoadCallback;
import com.galtenor.lbsdk.LebianSdk;
import com.unity3d.player.UnityPlayer;
import com.xxx.sdk.XXXSDK;
import com.xxx.sdk.base.PayParams;
import com.xxx.sdk.base.UserExtraData;
import com.xxx.sdk.platform.XXXExitListener;
import com.xxx.sdk.platform.XXXInitListener;
import com.xxx.sdk.platform.XXXPlatform;
import com.xxx.sdk.verify.UToken;

public class CangMingActivity extends MainActivity 
{		
	/**
	 * Set to true only by the init listener on result 1 and never reset here, so after a failed
	 * init login stays blocked until initSDK runs again and succeeds.
	 */
	private boolean isInit = false;		//初始化
	
 
	/*
	 * 获取AppID
	 * */
	public String GetChangMingAPPID()
	{
		return XXXSDK.getInstance().getAppID();
	}
	
	/*
	 * 初始化
	 * */
	public void initSDK()
	{
		// Code 5000 carries free log text for Unity; the listener below reports through the same
		// code, so Unity sees both the attempt and the raw result code.
		UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#<--开始初始化未 initSDK -->");
		
		XXXPlatform.getInstance().init(CangMingActivity.this, new XXXInitListener() {
            @Override
            public void onInitResult(int result, String msg) {
                UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#init result.code："+result+";msg:"+msg);
 				
                // Only codes 1 and 2 are handled; any other result is logged by the line above and
                // leaves isInit unchanged.
                switch (result) {
                    case 1://初始化成功
 						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#用户初始化成功");
                        isInit= true;
                        break;
                    case 2://初始化失败
 						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#用户初始化失败");
                        break;
                }
            }

            @Override
            public void onLoginResult(int result, UToken token) {
                // Code 4 sends "5001#1#openId#token#timestamp" and code 5 sends "5001#0#0#0#0", so
                // Unity can always split into five fields and test the second; other codes send
                // nothing.
                switch (result) {//游戏登录结果返回
                    case 4://登录成功
 						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", ("5001#1#" + token.getOpen_id() + "#" + token.getToken() + "#" +  token.getTimestamp()));
						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#用户登陆成功");
                        break;
                    case 5://登录失败
 						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5001#0#0#0#0");
 						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#用户登陆失败");
                        break;
                }
            }

            @Override
            public void onPayResult(int result, String msg) {
                //支付结果返回
                UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#pay result. code:："+result+";msg："+msg);

                // Codes 10, 11 and 33 add a readable line; any other code is reported only by the
                // generic line above.
                switch (result) {
                    case 10://支付成功code
 						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#支付成功 msg："+msg);
 						break;
                    case 11://支付失败：code
 						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#支付失败 msg："+msg);
 						break;
                    case 33://支付取消code
 						UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#支付取消 msg："+msg);
 						break;
                }
            }

            @Override
            public void onLogout() {
                //用户调用登出
                UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5002#用户调用登出");
            }

            @Override
            public void onRealNameResult(String msg) {
                UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#实名认证："+msg);
				// Each real-name result starts realNameRegister again, the same call the public
				// realNameRegister method makes.
				XXXPlatform.getInstance().realNameRegister();
            }
        
            @Override
            public void onSwitchAccount(UToken loginUToken) {
                UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5002#CP切换账号："+loginUToken.getOpen_id());
            }
        }); 
	}
	
	/*
	 * 登陆
	 * */
	public void login()
	{
		UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000# login isInit："+isInit);

		// A login call made before the init callback reports success only produces a 5000 notice;
		// nothing queues the request, so Unity has to retry.
		if (isInit) {
			XXXPlatform.getInstance().login(CangMingActivity.this);
		} else {
			UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#初始化未完成，请稍后再次尝试登陆");
		}
	}
	
	/*
	 * 自定函数
	 * 退出游戏
	 * */
	public void exit()
	{
		// This method returns at once; Unity learns of the exit only through message 5555 from
		// onGameExit.
		XXXPlatform.getInstance().exitSDK(new XXXExitListener() {
			/**
			 * 游戏退出结果接口回调
			 */
			@Override
			public void onGameExit() {
				UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5555#exit Success");
			}
		});
	}
	
	/*
	 * 登出
	 * */
	public void logout()
	{
 		XXXPlatform.getInstance().logout();
	}
 
	/*
	 * 上传角色信息
	 * */
	@SuppressWarnings("deprecation")
	public void submitExtraData(String msg) 
	{  		
		// Expects at least 12 '#'-separated fields, in this order: dataType, roleID, lineID,
		// roleName, roleLevel, serverID, serverName, createTime, levelUpTime, money, vip and
		// reincarnation. For example, "2#1001#1#Hero#5#7#S7#100#200#0#1#0" gives dataType 2 and
		// roleCreateTime 100. split drops trailing empty fields, so an empty last value throws
		// ArrayIndexOutOfBoundsException. A non-numeric field 0, 7, 8 or 9 throws
		// NumberFormatException before anything is submitted.
		String[] msgs = msg.split("#");  
	 	
 		int datatype = Integer.parseInt(msgs[0]);
		String roleID = msgs[1]; 
		String lineID = msgs[2]; 
		String roleName = msgs[3]; 
		String roleLevel = msgs[4]; 
		String serverID = msgs[5]; 
		String serverName = msgs[6]; 
		long roleCreateTime = Long.parseLong(msgs[7]); 
		long roleLevelUpTime = Long.parseLong(msgs[8]); 
		int moneyNum = Integer.parseInt(msgs[9]);  
		String vip = msgs[10]; 
		String reincarnation = msgs[11]; 
		
		UserExtraData data = new UserExtraData();
		//角色数据类型
        data.setDataType(datatype);
        //角色ID
        data.setRoleID(roleID);
        //分区线服ID
        data.setLineID(lineID);
        //角色名称
        data.setRoleName(roleName);
        //角色等级
        data.setRoleLevel(roleLevel);
        //服务器ID
        data.setServerID(serverID);
        //服务器名称
        data.setServerName(serverName);
        //角色创建时间
        data.setRoleCreateTime(roleCreateTime);
        //角色等级变化时间
        data.setRoleLevelUpTime(roleLevelUpTime);
        //用户信息的金额
        data.setMoneyNum(moneyNum);   
		 
        data.setVip(vip);
        
        data.setReincarnation(reincarnation);
        //调用上传数据到SDK
        XXXPlatform.getInstance().submitExtraData(data);
	} 
 
           
	 
	/*
	 * 使用角色信息去调起支付
	 * */
	@SuppressWarnings("deprecation")
	public void pay(String msg) 
	{  		
		// Expects at least 16 fields: buyNum, coinNum, extension, price, productId, ratio,
		// productName, productDesc, roleId, roleLevel, roleName, serverId, serverName, vip,
		// cpOrderID and payType. The role fields come as id, level, name, unlike submitExtraData.
		// Fields 0, 1, 3 and 5 must be ints, so "6.00" throws NumberFormatException. A '#' inside
		// a text field shifts every later field.
		String[] msgs = msg.split("#");  
		int buyNum = Integer.parseInt(msgs[0]); 
		int coinNum = Integer.parseInt(msgs[1]); 
		String extension = msgs[2]; 
		int price = Integer.parseInt(msgs[3]); 
		String productid = msgs[4]; 
		int ratio = Integer.parseInt(msgs[5]); 
		String productname = msgs[6]; 
		String productdesc = msgs[7]; 
		String roleid = msgs[8]; 
		String rolelevel = msgs[9]; 
		String rolename = msgs[10]; 
		String serverid = msgs[11]; 
		String servername = msgs[12]; 
		String vip = msgs[13]; 
		String cpOrderID = msgs[14]; 
		String payType = msgs[15];
				  		 
		PayParams params = new PayParams();
        //购买的商品数量
        params.setBuyNum(buyNum);
        //购买的虚拟币数量
        params.setCoinNum(coinNum);
        //CP扩展字段
        params.setExtension(extension);
        //商品价格
        params.setPrice(price);
        //商品ID
        params.setProductId(productid);
        //兑换比例
        params.setRatio(ratio);
        //商品名字
        params.setProductName(productname);
        //商品描述
        params.setProductDesc(productdesc);
        //角色Name
        params.setRoleName(rolename);
        //角色等级
        params.setRoleLevel(rolelevel);
        //角色ID
        params.setRoleId(roleid);
        //分组ID
        params.setServerId(serverid);
        //分组Name
        params.setServerName(servername);
        params.setOrderType(payType);
        //VIP等级
        params.setVip(vip);
        //游戏订单ID
        params.setCpOrderID(cpOrderID);
        XXXPlatform.getInstance().pay(CangMingActivity.this, params);
		// Sent right after the params are handed over, before any pay result; the outcome arrives
		// later through onPayResult.
		UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "5000#CP点击支付");
	} 
 
	public void realNameRegister()
	{
        XXXPlatform.getInstance().realNameRegister();
	}
	
	public void queryAntiAddiction()
	{
        XXXPlatform.getInstance().queryAntiAddiction();
	}
	
	
	
 
	@Override
 	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 
		// Runs after super.onCreate, so Unity and GCloudAppLifecycle setup are done before init
		// starts and its listener can message Unity.
		initSDK();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
        XXXSDK.getInstance().onConfigurationChanged(newConfig);
	}

    @Override
    public void onRestart() {
        // Here and in the lifecycle methods below, XXXSDK is notified before super, ahead of
        // Unity's and GCloudAppLifecycle's handling. onConfigurationChanged is the exception and
        // calls super first.
        XXXSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public void onStart() {
        XXXSDK.getInstance().onStart();
        super.onStart();
        // After the parent start, the Unity player is resumed and the window is reported as
        // focused through the parent's onWindowFocusChanged(true), without waiting for the system
        // focus callback.
        mUnityPlayer.resume();
        super.onWindowFocusChanged(true);
    }

    @Override
    public void onResume() {
        XXXSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        XXXSDK.getInstance().onPause();
        super.onPause();
    }
    @Override
    public void onStop() {
        XXXSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        XXXSDK.getInstance().onDestroy();
        // LebianSdk is released last, after XXXSDK and the whole parent chain.
        super.onDestroy();
        //乐变通道API
        LebianSdk.destroy(this);
    }
 
    @Override
    public void onNewIntent(Intent intent) {
        XXXSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }
 
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XXXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
     }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
     {
        // Back presses reach Unity as message "3#"; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "3#");
            return false;
        }

        return false;
    }
 
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XXXSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

	/*
	 * 保留接口，不做处理
	 * */
	public void GetAndroidPermissions(String permission)
	{
	}
	
	/*
	 * 乐变
	 * 检测当前下载状态
	 * */
	public int GetLeBianDownloadState()
	{
		return LebianSdk.getDownloadStatus();
	}
 
	/*
	 * 乐变
	 * 总分包大小
	 * */
	public long GetLeBianFenBaoTotalSize()
	{
		return LebianSdk.getTotalSize(this, true);
	}
	/*
	 * 乐变
	 * 当前已获取下载大小
	 * */
	public long GetLeBianFenBaoGotSize()
	{
		return LebianSdk.getCurrentDlSize(this);
	}
	
	/*
	 * 乐变
	 * 辅助下载是否成功
	 * */
	public boolean IsTwloadFinished()
	{
		return LebianSdk.isTwloadFinished(this);
	}
	
	/*
	 * 乐变
	 * 打开下载
	 * */
	public void OpenLeBianDownload()
	{
		LebianSdk.openDownload(this);
	}
	
	/*
	 * 乐变
	 * 关闭下载
	 * */
	public void CloseLeBianDownload()
	{
		LebianSdk.closeDownload(this);
	}
	
	/*
	 * 乐变
	 * 下载是否完成
	 * */
	public boolean IsLeBianDownloadFinished()
	{
		return LebianSdk.isDownloadFinished(this);
	}
	
 
	/*
	 * 乐变
	 * 创建回调
	 * */
	
	public void SetTwiceloadCallback()
	{
		// Turns download events into Unity messages. 102 means the dialog should close and 100
		// carries an error name. 101 carries a subtype: 1 progress percent, 2 speed, 3 extract
		// percent, 4 current and total size. For example, onDownloadSize(512, 2048) sends
		// "101#4#512#2048".
		LebianSdk.setTwiceloadCallback(this,new ITwiceLoadCallback(){

			@Override
			public void onDismissYourDialog() {
				UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "102#" + "close lebian twiceDownload Window");
				
				
			}

			@Override
			public void onDownloadSize(long cursize, long totalsize) {
				UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "101#4#"+cursize +"#"+ totalsize);
				
			}

			@Override
			public void onError(int ResultType, int NetResultCode) {
				// Type 0 is a network error with sub-code 0 common, 1 timeout or 2 URL; type 1 is
				// MD5 and type 2 is no space. Any other pair, such as type 0 with sub-code 3,
				// sends nothing.
				if(ResultType == 0)
			    {
			    	if(NetResultCode == 0)
			    	{
			    		UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "100#"+"TYPE_TWICE_LOAD_ERROR_NETWORK->TYPE_NET_ERROR_COMMON");
			    	}
			    	else if(NetResultCode == 1)
			    	{
			    		UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "100#"+"TYPE_TWICE_LOAD_ERROR_NETWORK->TYPE_NET_ERROR_TIME_OUT");
			    	}
			    	else if(NetResultCode == 2)
			    	{
			    		UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "100#"+"TYPE_TWICE_LOAD_ERROR_NETWORK->TYPE_NET_ERROR_URL");
			    	}
			    }
			    else if(ResultType == 1)
			    {
			    	UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "100#"+"TYPE_TWICE_LOAD_ERROR_MD5");
			    }
			    else if(ResultType == 2)
			    {
			    	UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "100#"+"TYPE_TWICE_LOAD_ERROR_NO_SPACE");
			    }
			}

			@Override
			public void onExtract(int Percent) {
				UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "101#3#"+Percent);
				
			}

			@Override
			public void onProgress(int Percent) {
				UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "101#1#"+Percent);
				
			}

			@Override
			public void onSpeed(long Speed) {
			    UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "101#2#"+Speed);
			    
			}
		});
	}
	
	/*
	 * 乐变
	 * 开始下载
	 * */
	public void StartTwiceLoad()
	{
		LebianSdk.twiceLoadBackground(this);

	}
}
